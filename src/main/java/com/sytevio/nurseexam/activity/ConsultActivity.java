/*
 * Shows the page at ApiUrls.newsUrl in a WebView with JavaScript, file access, plugins and zoom
 * controls turned on and network images blocked. The WebView gets a ConsultWebViewClient built on
 * this activity. The back key steps back through page history while there is any, and other
 * non-volume keys close the activity. Pause and resume are passed on to the WebView through
 * reflection, and any failure is only printed.
 */
package com.sytevio.nurseexam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.ApiUrls;

import java.lang.reflect.InvocationTargetException;

public class ConsultActivity extends Activity{
	
	WebView webView ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		webView=(WebView) findViewById(R.id.webView01);
		WebSettings setting = webView.getSettings();
		// 支持javascript
		setting.setJavaScriptEnabled(true); 
		// While this is set, images fetched over the network are not loaded.
		webView.getSettings().setBlockNetworkImage(true);
		
		//允许访问文件
		webView.getSettings().setAllowFileAccess(true);
		
		//支持插件                     
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		//允许访问文件
		webView.getSettings().setAllowFileAccess(true);
		 //设置出现缩放工具                      
		webView.getSettings().setBuiltInZoomControls(true);
		
		webView.setWebViewClient(new ConsultWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl(ApiUrls.newsUrl);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	      // Returning true consumes the back key, so the activity stays open while the WebView has
	      // history.
	      if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	                 webView.goBack(); 
	                 return true;
	         }
	      // Volume keys take the empty branch and fall through to super, so they keep their
	      // default handling.
	      if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
					|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
					) {

			} else {
				// Any other key, including back with no history left, finishes the activity before
				// the default handling runs.
				finish();
			}
	               return super.onKeyDown(keyCode, event); 
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        try {
            // Looks up onPause by name and invokes it reflectively; a failed lookup or call is
            // printed and the lifecycle continues.
            webView.getClass().getMethod("onPause").invoke(webView, (Object[])null);
        }
        catch(IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }
	
	@Override
    protected void onResume() {
        super.onResume();
        try {
            webView.getClass().getMethod("onResume").invoke(webView, (Object[])null);
        }
        catch(IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

	
}
