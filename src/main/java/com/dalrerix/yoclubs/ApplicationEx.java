/*
 * Builds the app-wide services once in onCreate and hands them to screens through getters: a
 * location helper, one database session opened through an upgrading helper, an HTTP request
 * manager built with a CA certificate read from a raw resource, an image loader, a model store and
 * an account manager. The order in onCreate matters. The image loader and account manager both
 * take the HTTP client made just before them, and the account manager also takes the model store.
 * The class is also the request configuration for the HTTP layer, supplying per-request headers
 * from the account manager and the image download URL.
 */
package com.dalrerix.yoclubs;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.dalrerix.http.CertificateLoader;
import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.RequestConfig;
import com.dalrerix.http.RequestManager;
import com.dalrerix.yoclubs.common.LocationHelper;
import com.dalrerix.yoclubs.data.DaoMaster;
import com.dalrerix.yoclubs.data.DaoSession;
import com.dalrerix.yoclubs.data.DatabaseOpenHelper;
import com.dalrerix.yoclubs.data.UpgradeOpenHelper;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Gender;
import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.model.SportType;

import java.io.File;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Map;

public class ApplicationEx extends Application implements RequestConfig {
	private static String TAG=ApplicationEx.class.getSimpleName();
	
	private RequestManager httpClient;
	
	private DaoSession dataStore;
	private DaoMaster database;
	private LocationHelper locationHelper;
	private HttpImageRequest imageLoader;

	/**
	 * Picks the external cache directory when external storage is mounted or built in (not
	 * removable), else the internal cache directory, and appends the name after a separator. For
	 * example, "a.jpg" gives "<cacheDir>/a.jpg". Only the File object is built; nothing is created
	 * on disk.
	 */
	public File getCacheFile(String name) {
		String cachePath;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			cachePath = getExternalCacheDir().getPath();
		} else {
			cachePath = getCacheDir().getPath();
		}
		return new File(cachePath + File.separator + name);
	}
	
	// The system property "yoclubs.upload" (e.g. http://127.0.0.1:8081) sets the upload host.
	private final String uploadHost = System.getProperty("yoclubs.upload");
	/**
	 * Field initializers run in text order, so uploadHost must stay declared above this field or
	 * it would still be null here. Without the property the manager uses its default
	 * configuration. With it, both service addresses of a custom zone point at that one host.
	 */
	private com.qiniu.android.storage.UploadManager uploadManager = uploadHost == null ? new com.qiniu.android.storage.UploadManager()
			: new com.qiniu.android.storage.UploadManager(new com.qiniu.android.storage.Configuration.Builder().zone(new com.qiniu.android.common.Zone(
					new com.qiniu.android.common.ServiceAddress(uploadHost), new com.qiniu.android.common.ServiceAddress(uploadHost))).build());
	
	public com.qiniu.android.storage.UploadManager getUploadManager() {
		return uploadManager;
	}
	
	/**
	 * Both stay null until the end of onCreate, so any getter call made before then returns null.
	 */
	private ModelStore modelStore = null;
	private AccountManager serviceManager = null;

	public LocationHelper getLocationHelper(){
		return locationHelper;
	}
	
	public DaoSession getDataStore() {
		return dataStore;
	}
	
	public ModelStore getModelStore() {
		return modelStore;
	}

	public AccountManager getServiceManager() {
		return serviceManager;
	}

	public HttpImageRequest getImageLoader() {
		return imageLoader;
	}

	/**
	 * Returns the manifest versionCode of this package, or 1 when the package manager cannot find
	 * the package.
	 */
	public int getVersionCode(){
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			return pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return 1;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		locationHelper=new LocationHelper(this);
		
		// Turns off the analytics agent's automatic activity-duration tracking; screens report
		// page start and end themselves in onResume and onPause.
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
		
		// Opens "clubs-db" writable. One DaoSession is made from it and kept, so every
		// getDataStore caller shares that session.
		DatabaseOpenHelper helper = new UpgradeOpenHelper(this, "clubs-db", null);
		database = new DaoMaster(helper.getWritableDatabase());
		dataStore = database.newSession();
		
		// A failure while loading the certificate or building the client is only printed and
		// leaves httpClient unset. The steps below still run with whatever httpClient holds.
		try{
			final InputStream certificate = getResources().openRawResource(R.raw.ca);
			final Certificate caCertificate=CertificateLoader.loadCertificate(certificate);
			httpClient = new RequestManager(this, caCertificate);
			if(certificate!=null)certificate.close();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		imageLoader = new HttpImageRequest(httpClient, this);
		// Sport types and genders are set up statically before the model store and account manager
		// are created.
		SportType.registerAll();
		Gender.initialize();
		modelStore = new ModelStore(this);
		serviceManager=new AccountManager(this, modelStore,httpClient);
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		// locationHelper is set in onCreate, so this assumes onCreate ran first.
		locationHelper.release();
	}

	/**
	 * Headers for every HTTP request come from the account manager, which exists only after
	 * onCreate has finished.
	 */
	@Override
	public Map getHeaders() {
		return serviceManager.getHeaders();
	}

	/**
	 * The image host follows the system property "yoclubs.server" when it is set.
	 */
	@Override
	public String getUrl() {
		// The property is read on every call, so a change applies to the next request. The same
		// path is appended to whichever host is used.
		String server = System.getProperty("yoclubs.server");
		return server == null ? "https://images.example/image/downurl" : server + "/image/downurl";
	}
}
