package io.dcloud.ldcyl.activity;

/**
 * The industry option of RegisterSelectActivity: the enterprise form, sent with the enterType it
 * is given (2).
 */
public class IndustryRegisterActivity extends EnterpriseRegisterActivity {
}
