/*
 * Login screen. It inflates the account form and wires the password login, forgot password and
 * three social login buttons to listener classes that each receive this fragment. It also adds a
 * menu item that leads to signup. onCreate registers the Sina, QQ and WeChat login handlers with a
 * shared social service, and onActivityResult hands results back to the matching handler.
 * buildLoginParams turns the typed account into a JSON body keyed by phone, email or name.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.ui.MenuHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LoginFragment extends Fragment {

    private Button loginButton;
    private Button forgotPasswordButton;

    private ImageButton sinaButton;
    private ImageButton qqButton;
    private ImageButton wechatButton;

    /**
     * Package-private, like app and context, so the listeners in this package that hold the
     * fragment can read them.
     */
    EditText accountInput;
    EditText passwordInput;

    ApplicationEx app;
    
    /**
     * The hosting activity, captured in onCreate and later used by the menu setup and by
     * SinaLoginClickListener.
     */
    Context context;
    
    /**
     * Social service fetched by the descriptor "com.umeng.login"; onCreate configures it,
     * SinaLoginClickListener starts OAuth through it and onActivityResult forwards results to its
     * SSO handler.
     */
    final com.umeng.socialize.controller.UMSocialService shareController = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.login");
    
    /**
     * The phone test runs first, so an 11-digit account goes in as "phone". For example,
     * "12345678901" gives phone, "a.b@c-d.org" matches the email pattern and gives email, and
     * "bob" falls through to name. The password is always added.
     */
    final JSONObject buildLoginParams(String account, String password) {

        Map<String, String> params = new HashMap<String, String>();

        String emailRegex = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";

        Pattern emailPattern = Pattern.compile(emailRegex);
        Matcher emailMatcher = emailPattern.matcher(account);

        String phoneNumRegex = "^[0-9]{11}$";

        Pattern phonePattern = Pattern.compile(phoneNumRegex);
        Matcher phoneMatcher = phonePattern.matcher(account);

        // Both patterns are anchored with ^ and $, so find only succeeds when the whole account
        // matches.
        if (phoneMatcher.find()) {

            params.put("phone", account);

        } else if (emailMatcher.find()) {

            params.put("email", account);

        } else {

            params.put("name", account);
        }
        params.put("password", password);
        return new JSONObject(params);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
		Log.v("LoginFragment", "onActivityResult:" + String.valueOf(requestCode) + ":" + String.valueOf(resultCode));
    	
        super.onActivityResult(requestCode, resultCode, data);
        
        // The handler is looked up by request code; a null result means the code belongs to no
        // registered social login and nothing more is done.
        com.umeng.socialize.action.ShareAction action = this.shareController.getConfig().getSsoHandler(requestCode);
        
        if(action!=null) {
        	
        	action.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
        
        this.app = (ApplicationEx)getActivity().getApplicationContext();
        this.context = getActivity();
        
        // Sina is set as the SSO handler on the service config, while QQ and WeChat add themselves
        // through addToSocialSDK.
        this.shareController.getConfig().setSsoHandler(new com.umeng.socialize.action.SinaSsoHandler());
        
        //QQ平台设置
        com.umeng.socialize.action.QqSsoHandler qqSsoHandler = new com.umeng.socialize.action.QqSsoHandler(getActivity(), "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        
        // 微信平台设置
        com.umeng.socialize.weixin.controller.UMWXHandler wxHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(context, "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();

    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.main_left, menu);

        final MenuItem item = menu.findItem(R.id.menu_left_more);
        
        MenuHelper.setupMenuItem(context, item, new SignupListener(this));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layout_login_form, container, false);

        this.accountInput = (EditText) v.findViewById(R.id.account);
        this.passwordInput = (EditText) v.findViewById(R.id.password);

        this.loginButton = (Button) v.findViewById(R.id.login);
        // The view with id register is the one wired to ForgotPasswordListener.
        this.forgotPasswordButton = (Button)v.findViewById(R.id.register);
        
        this.sinaButton = (ImageButton) v.findViewById(R.id.btn_sina);
        this.qqButton = (ImageButton) v.findViewById(R.id.btn_qq);
        this.wechatButton = (ImageButton) v.findViewById(R.id.btn_wechat);
        
        sinaButton.setOnClickListener(new SinaLoginClickListener(this));
        
        wechatButton.setOnClickListener(new WeixinLoginListener(this));
        
        qqButton.setOnClickListener(new QqLoginListener(this));
        
        forgotPasswordButton.setOnClickListener(new ForgotPasswordListener(this));
        
        
        loginButton.setOnClickListener(new LoginClickListener(this));

        return v;
    }
}
