package io.dcloud.ldcyl.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.mvp.addAddress.AddAddressPresenter;
import io.dcloud.ldcyl.mvp.addAddress.AddAddressView;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.ldcyl.mvp.login.LoginPresenter;
import io.dcloud.ldcyl.mvp.login.LoginView;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;
import io.dcloud.ldcyl.mvp.queryMyAddress.QueryMyAddressPresenter;
import io.dcloud.ldcyl.mvp.queryMyAddress.QueryMyAddressView;
import io.dcloud.ldcyl.mvp.queryWorkNewsById.QueryWorkNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryWorkNewsById.QueryWorkNewsByIdView;
import io.dcloud.ldcyl.mvp.register.RegisterPresenter;
import io.dcloud.ldcyl.mvp.register.RegisterView;

/** The presenters and models as the screens call them, against the stand-in server. */
public class DataLayerTest extends AppTest {

    @Override
    protected String seed() {
        StringBuilder news = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            news.append(i > 1 ? "," : "").append("{\"id\":").append(100 + i)
                    .append(",\"type\":\"1\",\"industryId\":\"7\",\"title\":\"news ").append(i).append("\"}");
        }
        news.append(",{\"id\":200,\"type\":\"2\",\"industryId\":\"7\",\"title\":\"notice\"}");
        return "{\"users\":[{\"id\":1,\"mobile\":\"13800000000\",\"password\":\"123456\"}],"
                + "\"worknews\":[" + news + "],\"addresses\":[]}";
    }

    /** A view of the given type that records each callback as "name:arg". */
    static class Recorder {
        final List<String> calls = new ArrayList<>();

        <V extends BaseView> V view(Class<V> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
                if (!m.getName().endsWith("Loading")) {
                    calls.add(m.getName() + ":" + (args == null ? "" : args[0]));
                }
                return null;
            }));
        }

        String last(String prefix) {
            await(() -> calls.stream().anyMatch(c -> c.startsWith(prefix)));
            return calls.stream().filter(c -> c.startsWith(prefix)).reduce((a, b) -> b).get();
        }
    }

    @Test
    public void registerThenLogInAndAWrongPassword() {
        Recorder rec = new Recorder();
        Get_sms_codePresenter sms = new Get_sms_codePresenter();
        sms.attachView(rec.view(Get_sms_codeView.class));
        sms.get_sms_code("13900000001");
        rec.last("get_sms_codeSuccess");

        RegisterPresenter register = new RegisterPresenter();
        register.attachView(rec.view(RegisterView.class));
        HashMap<String, Object> form = new HashMap<>();
        form.put("realName", "13900000001");
        form.put("mobile", "13900000001");
        form.put("password", "secret1");
        form.put("vcode", server.smsCode("13900000001"));
        register.register(form);
        rec.last("registerSuccess");

        LoginPresenter login = new LoginPresenter();
        login.attachView(rec.view(LoginView.class));
        login.login("13900000001", "wrong");
        assertTrue(rec.last("loginFail").length() > "loginFail:".length());
        rec.calls.clear();
        login.login("13900000001", "secret1");
        String ok = rec.last("loginSuccess");
        assertTrue(ok, ok.contains("jwtToken"));
        assertTrue(rec.calls.stream().noneMatch(c -> c.startsWith("showError")));
    }

    @Test
    public void filteredListSecondPageThenDetail() {
        Recorder rec = new Recorder();
        QueryAllWorkNewsPresenter list = new QueryAllWorkNewsPresenter();
        List<List<ExtendMap<String, Object>>> pages = new ArrayList<>();
        list.attachView(new QueryAllWorkNewsView() {
            public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> companies) {
                pages.add(companies);
            }
            public void showLoading(String msg) {
            }
            public void hideLoading() {
            }
            public void showError(String errorMsg) {
                rec.calls.add("showError:" + errorMsg);
            }
        });
        list.queryAllWorkNews("7", "1", "", "2", "3");
        await(() -> pages.size() == 1);
        assertEquals(2, pages.get(0).size());
        assertEquals("news 4", pages.get(0).get(0).getString("title"));

        QueryWorkNewsByIdPresenter detail = new QueryWorkNewsByIdPresenter();
        detail.attachView(rec.view(QueryWorkNewsByIdView.class));
        detail.queryWorkNewsById(pages.get(0).get(1).getString("id"));
        assertTrue(rec.last("queryAllWorkNewsSuccess").contains("news 5"));
    }

    @Test
    public void anAddThatALaterListShows() throws Exception {
        logIn();
        Recorder rec = new Recorder();
        AddAddressPresenter add = new AddAddressPresenter();
        add.attachView(rec.view(AddAddressView.class));
        HashMap<String, Object> address = new HashMap<>();
        address.put("consignee", "李四");
        address.put("mobile", "13900000002");
        address.put("address", "人民路1号");
        address.put("isDefault", "1");
        add.addAddress(address);
        rec.last("addAddressSuccess");

        QueryMyAddressPresenter query = new QueryMyAddressPresenter();
        query.attachView(rec.view(QueryMyAddressView.class));
        query.queryMyAddress();
        assertTrue(rec.last("queryMyAddressSuccess").contains("人民路1号"));
    }

    @Test
    public void refusalsAndTransportFailuresReachShowError() {
        Recorder rec = new Recorder();
        // no user is logged in: the stand-in refuses with status 0 and a message
        QueryMyAddressPresenter query = new QueryMyAddressPresenter();
        query.attachView(rec.view(QueryMyAddressView.class));
        query.queryMyAddress();
        assertTrue(rec.last("showError").length() > "showError:".length());
        assertTrue(rec.calls.stream().noneMatch(c -> c.startsWith("queryMyAddressSuccess")));

        rec.calls.clear();
        server.stop();
        LoginPresenter login = new LoginPresenter();
        login.attachView(rec.view(LoginView.class));
        login.login("13900000001", "secret1");
        rec.last("loginFail");
        assertTrue(rec.last("showError").length() > "showError:".length());
    }
}
