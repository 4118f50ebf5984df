/*
 * Hosts the Unity player, forwards lifecycle, input and activity results to UnityPlayer and
 * ControlCenter, and exposes public methods that Unity calls to start purchases, replay pending
 * orders and exit. A handshake string of tdID, version and cid joined by "~" is sent to Unity
 * once, only after both Unity has called getUID and the ten-second delay started in onCreate has
 * passed. isMySdkOK, isFirstReady and isFirstSend coordinate this, whichever side happens last.
 * Every billing entry point delegates to one SDK_Mars instance created in onCreate.
 */
package com.torsavio.ssjgqlsj;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.galvovel.sdk.SDK_Mars;
import com.mt.pay.callback.PayCallBack;
import com.mt.util.ControlCenter;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {

	protected UnityPlayer mUnityPlayer;
	private SDK_Mars  sms_nosdk;
	/**
	 * Unity object that receives every message; getUID replaces this default, and SDK_Base reads
	 * it statically.
	 */
	public static String objName = "SdkControl";
	/**
	 * Unity method for the handshake message; it stays null until getUID sets it.
	 */
	public static String runtimeScript;
	public boolean isMySdkOK = false;
	public boolean isFirstReady = false;
	/**
	 * Set once the handshake has been sent, so it is never sent twice.
	 */
	public boolean isFirstSend = false;
	private String cid = "";
	private String ver = "";
	String tdID ="";
	public Handler mHandler =new Handler(){
        public void handleMessage(Message msg) {
            doHandler();
        }
    };



	public void InitSDK() {
		System.out.println("补单");
		getOrderDetail();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		// Reads cid and version first so they are ready before the handshake can be sent.
		AndroidInfo();
		getWindow().setFormat(PixelFormat.RGBX_8888);

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		sms_nosdk=new SDK_Mars(this);
		System.out.println("11111111111111111111111111111111111111");
		// mark the SDK ready after 10 seconds
		try{
			// After ten seconds, doHandler runs on this background thread, marks the SDK ready and
			// sends the handshake if getUID came first.
			new Thread(new Runnable(){
				public void run() {
					try {Thread.sleep(10000);} catch (InterruptedException e) {e.printStackTrace();}
					doHandler();
				}
			}).start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	private void AndroidInfo(){
		try {
			PackageManager packageManager = this.getPackageManager();
			ApplicationInfo appInfo = packageManager.getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
			PackageInfo pi = packageManager.getPackageInfo(this.getPackageName(), 0);
			if(appInfo!=null){
				Bundle metaData = appInfo.metaData;
				if(metaData != null){
					// cid is read as an int meta-data value, so a missing key gives "0"; ver is
					// set only when meta-data exists, otherwise it stays empty.
					cid = String.valueOf(metaData.getInt("cid"));
					ver = pi.versionName;
					System.out.println("cid=="+cid+" ver="+ver);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void doHandler() {
		System.out.println("handleMessage11111111111111");
		isMySdkOK = true;
		if (isFirstReady) {
			// Sends only if Unity already called getUID; e.g. with ver 1.2 and cid 7 the argument
			// ends "~1.2~7~guid11~0".
			if (!isFirstSend) { 
				isFirstSend = true;
				UnityPlayer.UnitySendMessage(objName, runtimeScript, ""+tdID
						+ "~" + ver + "~" +cid + "~" + "guid11"+ "~0");
			}
		}
		System.out.println("handleMessage11111111111111");
	}
	public void UpNet(final String upName,final String doWhatAfter, final int downId, final String upURL) {

	}
	/**
	 * 游戏启动的时候初始化用户信息,第一次进入
	 */
	public void getUID( String _ObjectName, String _RuntimeScript) {
		System.out.println("11111111111111111111111111111111111111111111111");
		// Stores the Unity target used for the handshake and, via objName, for every later billing
		// callback.
		objName = _ObjectName;
		runtimeScript = _RuntimeScript;
		isFirstReady = true;
		// If the ten-second delay has already passed, send the handshake now; otherwise doHandler
		// sends it later.
		if (isMySdkOK) {
			if (!isFirstSend) {
				isFirstSend = true; 
				UnityPlayer.UnitySendMessage(objName, runtimeScript,  ""+tdID
						+ "~" + ver + "~" +cid + "~" + "guid11"+ "~0");
			}
		}
		System.out.println("22222222222222222222222222222222222222222222222");
	}
	/**
	 * Each billing entry point passes its item index and Unity callback method straight to
	 * SDK_Mars; the index must be 0 to 11 to pick a pay code.
	 */
	public void doBillingPublicSDK(int i, String strFunc) {
		sms_nosdk.doBilling_NoSDK(i, strFunc, 0);
		System.out.println("pay;"+i+"  "+strFunc);
	}
	public void doBilling_YD(int i, String strFunc) {
		sms_nosdk.doBilling_NoSDK(i, strFunc, 0);
		System.out.println("==========doBilling_YD");
	}
	public void doBilling_DX(int i, String strFunc) {
		sms_nosdk.doBilling_NoSDK(i, strFunc, 0);
		System.out.println("==========doBilling_DX");
	}
	public void doBilling_LT(int i, String strFunc) {
		sms_nosdk.doBilling_NoSDK(i, strFunc, 0);
		System.out.println("==========doBilling_LT");
	}
	public void doBilling_YF(int i, String strFunc) {
		sms_nosdk.doBilling_NoSDK(i, strFunc, 0);
	}
	public void getOrderDetail(){
		// Each pending order result carries an item name, which is converted to its index, and an
		// unknown name yields -1. Success goes to the Unity method OnBillingPublic, while both
		// fail and cancel report failure.
		ControlCenter.getOrderDetail(this, 0, new PayCallBack() {
			@Override
			public void onSuccess(String payCodeOrLeft) {
				int index = sms_nosdk.getInNameToIndex(payCodeOrLeft);
				sms_nosdk.success(index+"", "OnBillingPublic");
			}
			@Override
			public void onFail(String payCodeOrLeft) {
				int index = sms_nosdk.getInNameToIndex(payCodeOrLeft);
				sms_nosdk.fail(index+"");
			}
			@Override
			public void onCancel(String payCodeOrLeft) {
				int index = sms_nosdk.getInNameToIndex(payCodeOrLeft);
				sms_nosdk.fail(index+"");
			}
		});
	}
	public void exit (){
		sms_nosdk.exit();
	}
	@Override protected void onDestroy ()
	{
		mUnityPlayer.quit();
		super.onDestroy();
		ControlCenter.onDestroy(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		ControlCenter.onStart(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		ControlCenter.onRestart(this);
	}
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ControlCenter.onNewIntent(this,intent);
    }
	@Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode,resultCode,intent);
        ControlCenter.onActivityResult(this,requestCode,resultCode,intent);
    }
	/**
	 * Unity pauses before the base class, then analytics and ControlCenter are notified.
	 */
	@Override
	protected void onPause() {
		mUnityPlayer.pause();
		super.onPause();
		MobclickAgent.onPause(this);
		ControlCenter.onPause(this);
	}
	@Override
	protected void onResume() {
		mUnityPlayer.resume();
		super.onResume();
		MobclickAgent.onResume(this);
		ControlCenter.onResume(this);
	}
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus) { super.onWindowFocusChanged(hasFocus); mUnityPlayer.windowFocusChanged(hasFocus); }
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events bypass normal dispatch so Unity receives them directly.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}
	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
	
}
