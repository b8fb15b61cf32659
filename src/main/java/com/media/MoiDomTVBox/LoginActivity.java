package com.media.MoiDomTVBox;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import com.media.MoiDomTVBox.service.ChannelPlaylist;
import com.media.MoiDomTVBox.service.ChannelSource;

@SuppressWarnings("ConvertToStringSwitch")
public class LoginActivity extends Activity implements ServiceListener{
	
	public static final int REQUEST_CHANNELS = 0;

    private static final String[] prefKeys = new String[6];
	static{
		prefKeys[0] = decrypt(toChars("\u0006\u0060\u002b\u007e\u0069\u0012\u007e\u002b"));
		prefKeys[1] = decrypt(toChars("\u0001\u0076\u0023\u0069\u006a\u0011\u0076\u003c"));
		prefKeys[2] = decrypt(toChars("\u0003\u0072\u003d\u007f\u0070\u001c\u0061\u002a"));
		prefKeys[3] = decrypt(toChars("\u0056\u0021\u007e"));
		prefKeys[4] = decrypt(toChars("\u0012\u0066\u003a\u0063\u006b\u001c\u0074\u0027\u0062"));
		prefKeys[5] = decrypt(toChars("\u0000\u0076\u003c\u007a\u0062\u0001"));
	}
	
	private CheckBox rememberCheckBox;
    private TextView loginView;
    private TextView passwordView;
    
    private ChannelSource channelSource = null;
    
    public ProgressDialog progressDialog;
    private Handler handler;
    
    private void registerListeners(){
        channelSource.attach(this);
        channelSource.addListener(this);
    }
    
    private void checkForUpdates(){
    	Handler handler = new Handler();
		LoginThread loginThread = new LoginThread(this, handler);
		loginThread.start();    	
    }
    
    private void showSubscriptionDialog(){
    	int id = R.style.Theme_Normal;
    	
    	switch (AppSettingsUtil.getTextSizeLevel(this.getApplicationContext())) {
		case 1:
			id = R.style.Theme_Large;
			break;
		case 2:
			id = R.style.Theme_VeryLarge;
			break;

		default:
			break;
		}

    	ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, id);
    	LoginDialog dialog = new LoginDialog(LoginActivity.this, contextThemeWrapper, R.string.extend_subscription);
    	dialog.show();    	
    }
    
    private void login(){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor preferenceEditor = settings.edit();

        String username = AppSettingsUtil.trimText(String.valueOf(((TextView) findViewById(R.id.editText1)).getText()));
        String password = AppSettingsUtil.trimText(String.valueOf(((TextView) findViewById(R.id.editText2)).getText()));

        preferenceEditor.putString(prefKeys[0], username);
        preferenceEditor.putString(prefKeys[2], password);
        preferenceEditor.commit();

    	registerListeners();

    	if(!AppSettingsUtil.isNetworkConnected(this)){
        	String errorMessage = getResources().getString(R.string.connection_error);
			Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_LONG);
			toast.show();
			return;
    	}

    	if(username.length() > 0 && password.length() > 0){
	        channelSource.setUsername(username);
	        channelSource.setPassword(password);
	        channelSource.connect();

	        return;
    	}
    	
    	String errorMessage = String.format(getResources().getString(R.string.login_error), username.length() == 0 ?  getResources().getString(R.string.login) 
    			: getResources().getString(R.string.password));
		Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_LONG);
		toast.show();
    }
    
    private void exitApp(){
    	int pid = android.os.Process.myPid();
    	android.os.Process.killProcess(pid);
    }

    // XOR with a repeating five-value key
    private static String decrypt(char[] data){
		int key, length = data.length;
		for(int index = 0; length > index; ++index){
            switch (index % 5){
                case 0:
                    key = 's';
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 'N';
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 7;
                    break;
            }
            data[index] ^= key;
		}

		return new String(data).intern();
	}

	private static char[] toChars(final String data){
        final char[] decrypted = data.toCharArray();
        if(decrypted.length < 2)
            decrypted[0] = (char)(decrypted[0] ^ 7);

        return decrypted;
	}

    @SuppressWarnings("UnusedDeclaration")
    public void OnClickCheckbox(View v){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor preferenceEditor = settings.edit();
        CheckBox checkbox = (CheckBox)findViewById(R.id.checkBox1);
        boolean isChecked = checkbox.isChecked();
        preferenceEditor.putBoolean(prefKeys[1], isChecked);
        preferenceEditor.commit();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void OnLogin(View v){
    	login();
    }
    
    public Document fetchDocument(String url) {

        if (url == null || url.equals(""))
            return null;

        url = url.replace(" ", prefKeys[3]);

        boolean uriSyntaxErrorOccured = false;

        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpGet httpget = null;

        try {
            httpget = new HttpGet();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


        if (httpget == null)
            return null;

        boolean connectionProtocolExceptionOccured = false;
        HttpResponse httpResponse;

        try {
            httpget.setURI(new URI(url));
        } catch (URISyntaxException e) {
            uriSyntaxErrorOccured = true;
            e.printStackTrace();
        }

        if (uriSyntaxErrorOccured)
            return null;

        HttpEntity httpEntity = null;

        try {
            httpResponse = httpclient.execute(httpget);
            httpEntity = httpResponse.getEntity();
        } catch (ClientProtocolException e) {
            connectionProtocolExceptionOccured = true;
            e.printStackTrace();
        } catch (IOException e) {
            connectionProtocolExceptionOccured = true;
            e.printStackTrace();
        }

        if (connectionProtocolExceptionOccured || (httpEntity == null))
            return null;

        InputStream inputStream = null;

        try {
            inputStream = httpEntity.getContent();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Document document = null;

        DocumentBuilder builder = null;

        try {
            DocumentBuilderFactory domFactory = DocumentBuilderFactory
                    .newInstance();
            builder = domFactory.newDocumentBuilder();

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (FactoryConfigurationError e) {
            e.printStackTrace();
        }


        if (builder != null && inputStream != null) {
            try {
                document = builder.parse(inputStream);
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return document;
    }

    public void autoLogin(){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        String username = AppSettingsUtil.trimText(settings.getString(prefKeys[0], ""));
        String password = AppSettingsUtil.trimText(settings.getString(prefKeys[2], ""));
        boolean isRemember = settings.getBoolean(prefKeys[1], false);

        if(username.length() > 0 && password.length() > 0)
            if(isRemember)
                login();
    }

	@Override
	public void onEventReceived(final ChannelPlaylist channelPlaylist) {
		switch(channelPlaylist.getViewState()){
			case SOURCE_LOADED:
				if(!channelSource.isAuthenticated() || channelPlaylist.isEnabled()){
			        String errorMessage = channelPlaylist.getSourceTag();
			        if(errorMessage.equals("")){
			        	errorMessage = getResources().getString(R.string.login_failed);
			        }
			        
			        if(channelPlaylist.isEnabled() && (channelPlaylist.getOffset() == 5)){
			        	showSubscriptionDialog();
			        } else{
						Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_LONG);
						toast.show();
			        }
			        
			        return;
				}
			    Intent intent = new Intent(this, ChannelsActivity.class);
	            startActivityForResult(intent, REQUEST_CHANNELS);
	            return;
		    case EXIT_APP:
		        exitApp();
		        return;
		    case OPEN_URL:
		    	exitApp();
		        return;
		    default:	
		       return;
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == 33)
            exitApp();
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
	public void onBackPressed() {
    	super.onBackPressed();
    	exitApp();
	}

    @Override
    public void onCreate(Bundle state) {
    	if(AppSettingsUtil.hasTelevisionFeature(this))
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	if(Build.VERSION.SDK_INT >= 11) {
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	} else {
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	}
    	
        super.onCreate(state);
        setContentView(R.layout.login_layout);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        
	    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	    String username = AppSettingsUtil.trimText(settings.getString(prefKeys[0], ""));
	    String password = AppSettingsUtil.trimText(settings.getString(prefKeys[2], ""));

        channelSource = ChannelSource.getInstance();

	    loginView = (TextView) findViewById(R.id.editText1);
	    loginView.setText(username);
        loginView.setHintTextColor(-1);
	    loginView.setOnEditorActionListener(new LoginSubmitListener(this));

	    passwordView = (TextView)findViewById(R.id.editText2);
	    passwordView.setText(password);
        passwordView.setHintTextColor(-1);
	    passwordView.setOnEditorActionListener(new LoginSubmitActionListener(this));

	    TextView registerTextView = (TextView)findViewById(R.id.subscription);
	    String unformattedUrl = getResources().getString(R.string.subscription);
	    SpannableString spannableUrl = new SpannableString(unformattedUrl);
	    spannableUrl.setSpan(new UnderlineSpan(), 0, unformattedUrl.length(), 0);
	    registerTextView.setText(spannableUrl);
	    registerTextView.setMovementMethod(LinkMovementMethod.getInstance());
	    registerTextView.setOnClickListener(new OpenUrlClickListener(this));	 

	    rememberCheckBox = (CheckBox)findViewById(R.id.checkBox1);
	    if(rememberCheckBox != null){
	    	boolean isRemember = settings.getBoolean(prefKeys[1], false);
	    	rememberCheckBox.setChecked(isRemember);    	
	    }
	    
	    handler = new Handler();
		long lastUpdateTime = AppSettingsUtil.getLastUpdateTime(this);
		if(System.currentTimeMillis() > (lastUpdateTime + 7200000L)){
			AppSettingsUtil.saveLastUpdateTime(System.currentTimeMillis(), this);
			checkForUpdates();
		} else
			autoLogin();
    }
    
    @Override
	protected Dialog onCreateDialog(int id) {
    	Dialog result;

        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getResources().getString(R.string.download_progress));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                result = progressDialog;
                break;
            default:
                result = super.onCreateDialog(id);
                break;
        }

        return result;
    }

    @Override
    protected void onResume() {
    	registerListeners();    	
        super.onResume();
    }

	@Override
	protected void onStart() {	
		super.onStart();
    	registerListeners();
	}
}
