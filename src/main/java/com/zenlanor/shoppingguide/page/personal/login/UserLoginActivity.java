/*
 * Registers itself as the login button's listener. A press writes the login flag through
 * LoginChecker before calling finish, so the page underneath resumes with the flag already set.
 */
package com.zenlanor.shoppingguide.page.personal.login;

import android.view.View;

import com.dataoke.shoppingguide.app19650.R;
import com.zenlanor.shoppingguide.ui.activity.base.BaseActivity;
import com.zenlanor.shoppingguide.util.common.LoginChecker;

/**
 * Stand-in for the sign-in service, which is not rebuilt: its login button records the login that
 * LoginChecker reads and closes the page.
 */
public class UserLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_user_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        LoginChecker.setLoggedIn(this, true);
        finish();
    }
}
