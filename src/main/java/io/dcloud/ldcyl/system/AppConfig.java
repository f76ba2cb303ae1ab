/*
 * Collects the server addresses the app talks to: an API root, an image host, a share page, and a
 * nested interface of endpoint constants. Every endpoint is built by appending a fixed path to
 * BASE_URL, so all API requests go to one root and moving the backend means changing that one
 * value. The constants are plain strings with no behavior. Endpoints mostly come in list and
 * detail pairs (queryAllX and queryXById), plus add, update and delete paths for editable records.
 */
package io.dcloud.ldcyl.system;

/**
 * Holds only static constants and no instance state, so nothing has to be created or initialized
 * before the values are read.
 */
public class AppConfig {
    /**
     * Root of every endpoint in UrlMethod. Each path there begins with a slash and this value ends
     * without one, so plain concatenation gives a well-formed address. Because the concatenations
     * are constant expressions, the compiler inlines the finished strings into the classes that
     * read them, so changing this value also means rebuilding those classes.
     */
    public static final String BASE_URL = "https://www.platform.example/ldcyl_api";
    /**
     * A separate host from BASE_URL. Unlike BASE_URL it ends with a slash, so a relative image
     * path is appended directly; a path that itself starts with a slash would produce a double
     * slash.
     */
    public static final String BASE_IMAGE_URL = "https://static.media.example/";
    /**
     * Ends with a question mark so a query string such as key=value can be appended directly to
     * form the share page address. Appending text that already starts with ? or & would leave an
     * extra separator.
     */
    public static final String SHARE_LINK = "https://www.platform.example/ldcyl_share/index.html?";

    /**
     * A nested interface used purely as a constant holder: its fields are implicitly public,
     * static and final, and are read as AppConfig.UrlMethod.NAME. Constant names do not always
     * follow their paths. For example, QUERY_ALL points at /industrialCCG/queryAll and
     * QUERY_ALL_BUSINESS_BY_VIDEO points at /corporateVideo/queryAllCorporateVideo, so match
     * server routes by path rather than by name. Paths are sent verbatim, so their spelling,
     * letter case and suffixes such as _101 must stay exactly as written.
     */
    public interface UrlMethod {
        //标准账号注册
        String REGISTER = BASE_URL + "/register";
        //登陆
        String LOGIN = BASE_URL + "/login";
        //短信验证码获取
        String GET_SMS_CODE = BASE_URL + "/get_sms_code";
        //验证短信验证码
        String CONFIRM_SMS_CODE = BASE_URL + "/confirm_sms_code";
        //更新密码
        String UPDATE_PWD = BASE_URL + "/update_pwd";
        //修改密码
        String UPDATE_USER_PWD = BASE_URL + "/update_user_pwd";
        //手机登陆接口
        String PHONE_LOGIN = BASE_URL + "/phoneLogin";

        //*************************************************************

        //上传图片接口
        String UPLOAD_IMAGE = BASE_URL + "/uploadImage";
        //APP版本接口
        String QUERY_VERSIN = BASE_URL + "/appVersion/queryVersin";
        //我的消息/系统消息
        String QUERY_ALL_NOTIFY = BASE_URL + "/usernotify/queryAllNotify";
        //查询所有的banner
        String BANNER_LIST = BASE_URL + "/pubClass/queryAllBanner";
        //查询banner明细
        String QUERY_BANNER_BY_ID = BASE_URL + "/pubClass/queryBannerById";
        //我的收藏
        String FIND_MY_COLLECTIONS = BASE_URL + "/collection/findMyCollections";
        //查询所有的服务分类
        String SERVICE_CLASS = BASE_URL + "/pubClass/serviceClass";

        //修改已读状态
        String UPDATE_COLLECTION_STATUS = BASE_URL + "/collection/updateCollectionStatus";

        //删除当前登录账号的所有收藏
        String CLEAR_COLLECTION = BASE_URL + "/collection/removeAllCollection";


        //*************************************************************

        //查询资讯动态二级列表-（政策法规-更多列表，分组）
        String query_All_Policies_By_Type = BASE_URL + "/policies/queryAllPoliciesByType";
        //查询三级-政策法规明细
        String QUERY_POLICIES_BY_ID = BASE_URL + "/policies/queryPoliciesById";
        //提交反馈
        String ADD_FEED_BACK = BASE_URL + "/pubClass/addFeedback";

        //查询农业布局一级列表（蓝图列表）
        String QUERY_ALL_BLUEPRINT = BASE_URL + "/blueprint/queryAllBlueprint";
        //查询农业布局一级详情（蓝图明细）
        String QUERY_BLUEPRINT_BY_ID = BASE_URL + "/blueprint/queryBlueprintById";

        //查询农业布局二级列表（六）（县域工业）
        String QUERY_ALL_COUNTY_INDUSTRIAL = BASE_URL + "/countyIndustrial/queryAllCountyIndustrial";
        //查询农业布局二级详情（六）（县域工业二级详情）
        String QUERY_COUNTY_INDUSTRIAL_BY_ID = BASE_URL + "/countyIndustrial/queryCountyIndustrialById";


        //查询新闻公告一级列表
        String QUERY_ALL_REFERENCE_MESSAGE = BASE_URL + "/referenceMessage/queryAllReferenceMessage";
        //查询产业党建二级列表
        String QUERY_ALL_CSTADS = BASE_URL + "/CSTAD/queryAllCSTADs";
        //查询产业党建二级明细
        String QUERY_CSTAD_BY_ID = BASE_URL + "/CSTAD/queryCSTADById";
        //查询产业党建一级明细
        String QUERY_REFERENCE_MESSAGE_BY_ID = BASE_URL + "/referenceMessage/queryReferenceMessageById";


        //资讯咨询栏目一级 (产业供需)列表
        String QUERY_ALL_REFERENCE_INFO = BASE_URL + "/referenceInfo/queryAllReferenceInfo";
        //资讯咨询栏目二级（更多） (产业供需) 列表接口
        String QUERY_ALL_INDUSTRY_IMACEC_BY_ID = BASE_URL + "/industryImacec/queryAllIndustryImacecById";

        //通用信息列表
        String QUERY_ALL_GENERAL_MESSAGE = BASE_URL + "/generalMessage/queryAllGeneralMessage";
        //通用信息明细
        String QUERY_GENERAL_MESSAGE_BY_ID = BASE_URL + "/generalMessage/queryGeneralMessageById";


        //查询示范企业列表 三级分类
        String QUERY_ALL_MODEL_ENTER_PRISE_101 = BASE_URL + "/modelEnterprise/queryAllModelEnterprise_101";
        //查询示范企业明细
        String QUERY_MODEL_ENTERPRISE_BY_ID = BASE_URL + "/modelEnterprise/queryModelEnterpriseById";


        //查询自动化种植列表 四级分类
        String QUERY_ALL_IM_INFORMATION_101 = BASE_URL + "/iMInformation/queryAllIMInformation_101";
        //查询自动化种植明细
        String QUERY_IM_INFORMATION_BY_ID = BASE_URL + "/iMInformation/queryIMInformationById";

        //查询专家团队列表 四级分类
        String QUERY_ALL_TEAM_INFOS = BASE_URL + "/team/queryAllTeamInfos";
        //查询专家详情
        String QUERY_TEAM_INFO_BY_ID = BASE_URL + "/team/queryTeamInfoById";



        //查询近三年投资动态列表 $级分类
        String QUERY_ALL_INVESTMENT_NEWS_BY_ID_101 = BASE_URL + "/investmentNews/queryAllInvestmentNewsById_101";
        //查询近三年投资动态明细
        String QUERY_INVESTMENT_NEWS_BY_ID = BASE_URL + "/investmentNews/queryInvestmentNewsById";
        //查询政策法规四级分类列表
        String QUERY_ALL_POLICY_PAPERE_101 = BASE_URL + "/policies/queryAllPolicyPapere_101";



        //观园博览列表 六级分类
        String QUERY_ALL_PROJECT_SHOW = BASE_URL + "/projectShow/queryAllProjectShow";
        //观园博览明细
        String QUERY_PROJECT_SHOW_BY_ID = BASE_URL + "/projectShow/queryProjectShowById";





        //现代种植业-查询所有
        String QUERY_ALL = BASE_URL + "/industrialCCG/queryAll";
        //现代种植业-查询详情
        String QUERY_INDUSTRIAL_CCG_BY_ID = BASE_URL + "/industrialCCG/queryIndustrialCCGById";

        //蓝图明细-审定品种
        String QUERY_REGULATION_BY_ID = BASE_URL + "/regulation/queryRegulationById";


        //基地建设列表
        String QUERY_ALL_REGULATION = BASE_URL + "/regulation/queryAllRegulation";


        //查询优良品种，优良种畜禽，标准化畜禽养殖生产规范，现代农业装备列表
        String QUERY_ALL_REFERENCE_INFO_101 = BASE_URL + "/referenceInfo/queryAllReferenceInfo_101";
        //查询生态禽畜园列表
        String QUERY_ALL_PRODUCT_BY_ENT_ID = BASE_URL + "/productinfor/queryAllProductByEntId";
        //查询三级-生态禽畜园明细
        String QUERY_PRODUCTINFOR_BY_ID = BASE_URL + "/productinfor/queryProductinforById";
        //查询企业诉求明细
        String QUERY_ENTERPRISE_DEMANDS_BY_ID = BASE_URL + "/enterprisedemands/queryEnterpriseDemandsById";
        //查询企业诉求列表
        String QUERY_ALL_ENTERPRISE_DEMANDS = BASE_URL + "/enterprisedemands/queryAllEnterpriseDemands";

        //营销推广栏目-学员招生列表
        String QUERY_ALL_MAJOR_PROJECT = BASE_URL + "/majorProject/queryAllMajorProject";
        //精品短视频列表
        String QUERY_ALL_BUSINESS_BY_VIDEO = BASE_URL + "/corporateVideo/queryAllCorporateVideo";
        //精品短视频明细
        String QUERY_CORPORATE_VIDEO_BY_ID = BASE_URL + "/corporateVideo/queryCorporateVideoById";


        /**
         * Advert list endpoint, and the only path under the /advert prefix in this interface.
         */
        String QUERY_ALL_ADVERT = BASE_URL + "/advert/queryAllAdvert";

        //基地建设详情
        String QUERY_REFERENCE_INFO_BY_ID = BASE_URL + "/referenceInfo/queryReferenceInfoById";
        //招聘
        String QUERY_ALL_RECRUITMENT_INFORMATION = BASE_URL + "/intelligentManufacturing/recruitmentInformation/queryAllRecruitmentInformation";
        //需求信息列表
        String QUERY_ALL_DEMAND_INFORMATION = BASE_URL + "/intelligentManufacturing/demandInformation/queryAllDemandInformation";
        //工业智能化学院
        String QUERY_ALL_JOB_INFORMATION = BASE_URL + "/intelligentManufacturing/jobInformation/queryAllJobInformation";

        //加入集体
        String ADD_ENTRY_RECORD = BASE_URL + "/entryInfo/addEntryRecord";


        //根据状态和用户ID查询主体进度
        String QUERY_ENTRY_RECORD = BASE_URL + "/entryInfo/queryEntryRecord";

        //查询主体进度明细
        String QUERY_ENTRY_INFO_BY_ID = BASE_URL + "/entryInfo/queryEntryInfoById";


        //查询报修列表
        String QUERY_ALL_REPAIRS = BASE_URL + "/pubClass/queryAllRepairs";


        /**
         * This name is lowercase, unlike most constants here, but it is still a compile-time
         * constant, and the extra spaces before the equals sign have no effect. It shares the
         * /business prefix with ENT_LOCATION_LIST and the corporate news, photo slide and service
         * logo endpoints.
         */
        String find_Ent_By_Name   = BASE_URL + "/business/findEntByName";//通过名字查询主体
        /**
         * List counterpart of QUERY_PRODUCT_SALES_BY_ID further down; both sit under
         * /productSales.
         */
        String query_All_Product_Sales   = BASE_URL + "/productSales/queryAllProductSales";//查询产品销售


        /**
         * These submission endpoints post to /formSubmission, while the related recruitment,
         * demand and job lists and details are read from separate /intelligentManufacturing
         * sub-paths. A submitted record and its list are therefore reached through different
         * prefixes.
         */
        String ADD_DEMAND_INFORMATION = BASE_URL + "/formSubmission/addDemandInformation";//智能制造--提交需求
        String ADD_JOB_INFORMATION = BASE_URL + "/formSubmission/addJobInformation";//智能制造--提交工作机会
        String ADD_RECRUITMENT_INFORMATION = BASE_URL + "/formSubmission/addRecruitmentInformation";//智能制造--提交招聘信息


        /**
         * Detail endpoints for the recruitment, demand and job lists defined earlier. Each reuses
         * its list's sub-path and replaces queryAll with query...ById.
         */
        String QUERY_RECRUITMENT_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/recruitmentInformation/queryRecruitmentInformationById";
        String QUERY_DEMAND_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/demandInformation/queryDemandInformationById";
        String QUERY_JOB_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/jobInformation/queryJobInformationById";


        /**
         * The only path under /payment; it has no list or detail pair.
         */
        String GET_ENTRY_PAY_INFO = BASE_URL + "/payment/getEntryPayInfo";//获取入驻支付金额


        //添加主体信息 增加企业信息
        String ADD_BUSINESS_NEEDS = BASE_URL + "/businessNeeds/addBusinessNeeds";

        //查询企业信息明细
        String QUERY_BUSINESS_NEEDS_BY_ID = BASE_URL + "/businessNeeds/queryBusinessNeedsById";


        //查询赋能效果
        String QUERY_ALL_FINANCIAL_EXPRESS = BASE_URL + "/financialExpress/queryAllFinancialExpress";

        //查询赋能效果明细
        String QUERY_FINANCIAL_EXPRESS_BY_ID = BASE_URL + "/financialExpress/queryFinancialExpressById";


        /**
         * Like find_Ent_By_Name, this sits under /business rather than /businessNeeds, which holds
         * the add, detail and _101 list endpoints for enterprise entries.
         */
        String ENT_LOCATION_LIST = BASE_URL + "/business/entLocationList";//所有在地区验证里有定位的企业


        //删除入驻信息
        String DELETE_ENTRY = BASE_URL + "/entryInfo/deleteEntry";

        //取消入驻信息
        String CANCEL_ENTRY = BASE_URL + "/entryInfo/cancelEntry";

        //产品交易列表
        String QUERY_ALL_GOODS_EXCHANGES = BASE_URL + "/goodsExchange/queryAllGoodsExchanges";

        /**
         * Add endpoint of the /goodsExchange group. The list is just above, and the update, delete
         * and detail endpoints for the same records are defined further down.
         */
        String ADD_GOODS_EXCHANGE = BASE_URL + "/goodsExchange/addGoodsExchange";
        //获取赋能效果主页信息
        String ORG_LIST = BASE_URL + "/report/orgList";

        //组织左侧报表信息
        String REPORT_INFO_BY_ORG = BASE_URL + "/report/reportInfoByOrg";

        //地图联动
        String QUERY_MAP_LEAD = BASE_URL + "/industry/queryMapLead";


        //根据分类名称筛选服务列表
        String QUERY_SERVICE_CLASS = BASE_URL + "/serviceOrg/queryServiceClass";
        //服务平台列表
        String QUERY_ALL_SERVICE_ORG = BASE_URL + "/serviceOrg/queryAllServiceOrg";

        /**
         * Detail counterpart of QUERY_ALL_SERVICE_ORG. QUERY_SERVICE_CLASS above filters the same
         * /serviceOrg records by category name, whereas SERVICE_CLASS near the top is a different
         * path under /pubClass, so the two similar names are not interchangeable.
         */
        String QUERY_SERVICE_ORG_BY_ID = BASE_URL + "/serviceOrg/queryServiceOrgById";



        //我的仓库地址
        String QUERY_MY_ADDRESS = BASE_URL + "/address/queryMyAddress";

        //添加仓库
        String ADD_ADDRESS = BASE_URL + "/address/addAddress";

        //更新仓库或地址
        String UPDATE_ADDRESS = BASE_URL + "/address/updateAddress";

        //删除仓库或地址
        String DEL_ADDRESS = BASE_URL + "/address/delAddress";

        //报修
        String ADD_REPAIR = BASE_URL + "/repair/addRepair";

        //我的报修
        String QUERY_MY_REPAIRS = BASE_URL + "/repair/queryMyRepairs";

        //查询报修明细
        String QUERY_REPAIR_BY_ID = BASE_URL + "/repair/queryRepairById";

        //底座-进入底座小程序
        String GET_HEAD_IMG = BASE_URL + "/logVisit/getHeadImg";

        //用户手工选择登出账号或者广告用户手工登出
        String USER_LOGOUT = BASE_URL + "/logVisit/userLogout";

        //更新用户头像记录接口
        String UPDATE_HEAD_IMG = BASE_URL + "/logVisit/update_headImg";

        //查询所有入驻成功的企业
        String QUERY_ALL_BUSINESS_NEEDS_101 = BASE_URL + "/businessNeeds/queryAllBusinessNeeds_101";

        /**
         * Despite the MONITOR name, this posts to /industryData/addData, the same prefix used by
         * FIND_MONITOR_LIST and FIND_MONITOR_BY_ID; only FIND_LAST_MONITOR below uses /monitor.
         */
        String ADD_MONITOR = BASE_URL + "/industryData/addData";//产业大脑 产业监测

        String FIND_LAST_MONITOR = BASE_URL + "/monitor/findLastMonitor";

        //象集图表
        String  FIND_STANDING_BOOK_LIST = BASE_URL + "/standingBook/findStandingBookList";

        //查询材料账户余额账详情
        String  SELECT_STANDING_BOOK_BY_ID = BASE_URL + "/standingBook/selectStandingBookById";
        //修改用户企业信息授权
        String  SAVE_AUTH_INFO= BASE_URL + "/user/saveAuthInfo";
        //获取用户信息
        String  GET_USER_INFO= BASE_URL + "/user/getUserInfo";

        //查询主体服务次数
        String GET_USERENT_SERVICE_COUNT = BASE_URL + "/pubClass/getUserEntServiceCount";
        //公用接口查询独立监测项
        String FIND_MONITOR_LIST = BASE_URL + "/industryData/findDataList";

        /**
         * Detail lookup for the /industryData records listed by FIND_MONITOR_LIST just above.
         */
        String FIND_MONITOR_BY_ID = BASE_URL + "/industryData/findDataById";//获取监测项明细

        /**
         * Another /pubClass endpoint, alongside the banner, service class, feedback, repair list
         * and service count paths. Repair endpoints are split across prefixes: QUERY_ALL_REPAIRS
         * uses /pubClass, while adding a repair, listing your own repairs and repair detail use
         * /repair.
         */
        String GYBL_INFOMATION = BASE_URL + "/pubClass/gyblInfomation";


        //修改售后信息
        String UPDATE_GOODS_EXCHANGE = BASE_URL + "/goodsExchange/updateGoodsExchange";

        //删除售后信息
        String DEL_GOODS_EXCHANGE =  BASE_URL + "/goodsExchange/delGoodsExchange";

        //获取售后明细
        String QUERY_GOODS_EXCHANGE_BY_ID=BASE_URL+"/goodsExchange/queryGoodsExchangeById" ;

        //获取金融中心公告栏数据
        String QUERY_ALL_FUNDING_MODEL=BASE_URL+"/fundingModel/queryAllFundingModel";

        //获取金融中心公告栏明细
        String QUERY_FUNDING_MODEL_BY_ID=BASE_URL+"/fundingModel/queryFundingModelById";

        //获取通知管理详情
        String QUERY_NOTICE_FILE_BY_ID=BASE_URL+"/noticeFile/queryNoticeFileById";

        //获取通知管理列表
        String QUERY_ALL_NOTICE_FILE=BASE_URL+"/noticeFile/queryAllNoticeFile";

        //获取创业指南明细（二级）
        String QUERY_ENTERPRISE_NEED_DATABASE_BY_ID=BASE_URL+"/enterpriseNeedDatabase/queryEnterpriseNeedDatabaseById";

        //获取创业指南列表（一级无三级）
        String QUERY_ALL_ENTERPRISE_NEED_DATABASE=BASE_URL+"/enterpriseNeedDatabase/queryAllEnterpriseNeedDatabase";

        //获取地图联动接口
        String QUERY_ALL_CHAIN_PROJECT=BASE_URL+"/majorProject/queryAllChainProject_101";

        //添加困难诉求
        String ADD_DIFFICULT_DEMAND = BASE_URL + "/difficultDemand/addDifficultDemand";

        //添加企业诉求
        String ADD_ENTERPRISE_DEMANDS = BASE_URL + "/enterprisedemands/addEnterpriseDemands";

        //查询推介小镇列表
        String QUERY_ALL_FINANCIAL_PRODUCTS = BASE_URL + "/financialProducts/queryAllFinancialProducts";

        //查询推介小镇明细
        String QUERY_FINANCIAL_PRODUCTS_BY_ID=BASE_URL + "/financialProducts/queryFinancialProductsById";

        //查询申请公告列表
        String QUERY_ALL_PROJECT_NOTICE=BASE_URL + "/declarationNotice/queryAllProjectNotice";

        //查询申请公告明细
        String QUERY_DECLARATION_NOTICE_BY_ID=BASE_URL + "/declarationNotice/queryDeclarationNoticeById";

        /**
         * Detail for /majorProject records. The list comes from QUERY_ALL_MAJOR_PROJECT, and
         * QUERY_ALL_CHAIN_PROJECT reads the same prefix through its _101 path.
         */
        String QUERY_MAJOR_PROJECT_BY_ID=BASE_URL+"/majorProject/queryMajorProjectById";


        //添加财务信息贷款
        String ADD_FINANCING_NEEDS = BASE_URL + "/financingNeeds/addFinancingNeeds";

        //产品信息列表
        String QUERY_ALL_PRODUCT_INFOR=BASE_URL + "/productinfor/queryAllProductinfor";

        //产品销售明细
        String QUERY_PRODUCT_SALES_BY_ID=BASE_URL + "/productSales/queryProductSalesById";

        //中心公告栏列表
        String QUERY_ALL_CORPORATE_NEWS = BASE_URL + "/business/queryAllCorporateNews";

        //中心公告栏明细
        String QUERY_CORPORATE_NEWS_BY_ID = BASE_URL + "/business/queryCorporateNewsById";

        //查询图片轮播
        String QUERY_ALL_PHOTO_SLIDE = BASE_URL + "/business/queryAllPhotoSlide";

        //查询服务标识
        String QUERY_ALL_SERVICE_LOGO = BASE_URL + "/business/queryAllServiceLogo";

        //园区参观列表
        String QUERY_ALL_THE_PARK_TOUR = BASE_URL + "/theParkTour/queryAllTheParkTour";

        //园区参观明细
        String QUERY_THE_PARK_TOUR_BY_ID = BASE_URL + "/theParkTour/queryTheParkTourById";

        //工作动态列表
        String QUERY_ALL_WORK_NEWS = BASE_URL + "/worknews/queryAllWorkNews";

        //工作动态明细
        String QUERY_WORK_NEWS_BY_ID = BASE_URL + "/worknews/queryWorkNewsById";
    }
}
