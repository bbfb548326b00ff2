/*
 * Shows a saved picture and shares it, either with one chosen app or through the system chooser,
 * and shows an interstitial ad before returning to the main screen. onCreate reads the file name
 * from the imageSaveLocation extra, loads the file through downloadBitmap for the preview and
 * wires the buttons. The three app buttons follow one path: check that the app's package is
 * installed, check the network, then send an image/png ACTION_SEND to the first matching activity.
 * The ad is loaded in onCreate and again after every close, and navigateHomeAfterAd tells the
 * close handler whether to open MainActivity.
 */
package com.gartavik.dslr.camera;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ShareActivity extends AppCompatActivity {

	Context activity;

	LinearLayout backButton, homeButton, facebookButton, whatsappButton, twitterButton, moreButton;

	ImageView previewImage;
	String imageFileName;
	PackageManager packageManager;
	List<ResolveInfo> shareTargets;
	InterstitialAd interstitialAd;
	/**
	 * Set to 1 by the home button so that closing the ad opens MainActivity; it is 0 until then.
	 */
	int navigateHomeAfterAd;

	/**
	 * Asks the package manager for the package, and a NameNotFoundException means it is absent.
	 * GET_ACTIVITIES only adds activity details to the lookup, which the result ignores.
	 */
	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Loads the next interstitial. It is called once in onCreate and after each close, so the home
	 * button can show a fresh ad once loading finishes.
	 */
	private void requestAd() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);

	}

	/**
	 * Opens any URL scheme that URLConnection supports; onCreate passes a file URI. Returns null
	 * when opening or reading fails, since every exception is only logged, and also when
	 * BitmapFactory cannot decode the data. Both streams are closed in finally whether or not
	 * decoding succeeded.
	 */
	public Bitmap downloadBitmap(String imageUrl) {
		Bitmap bitmap = null;
		URL url;
		BufferedInputStream bis = null;
		InputStream is = null;
		try {

			url = new URL(imageUrl);
			URLConnection ucon = url.openConnection();
			ucon.connect();
			is = ucon.getInputStream();
			bis = new BufferedInputStream(is, 8192);
			bitmap = BitmapFactory.decodeStream(bis);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	/**
	 * True only when an active network exists and is connected or connecting; with no active
	 * network the result is false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		activity = ShareActivity.this;
		// allow sharing file:// URIs on Android 7.0+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
				m.invoke(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		interstitialAd = new InterstitialAd(this);

		// Any exception while setting up or loading the ad is swallowed, so the rest of onCreate
		// still runs.
		try {
			interstitialAd.setAdUnitId(activity.getString(R.string.admob_inter));
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestAd();
					if (navigateHomeAfterAd == 1)
					{
						Intent next = new Intent(ShareActivity.this, MainActivity.class);
						startActivity(next);
					}
				}
			});
			requestAd();
		}catch (Exception e)
		{

		}
		backButton = (LinearLayout) findViewById(R.id.lin_back);
		homeButton = (LinearLayout) findViewById(R.id.lin_home);
		facebookButton = (LinearLayout) findViewById(R.id.lin_facebook);
		whatsappButton = (LinearLayout) findViewById(R.id.lin_whatsapp);
		twitterButton = (LinearLayout) findViewById(R.id.lin_twitter);
		moreButton = (LinearLayout) findViewById(R.id.lin_more);
		previewImage = (ImageView) findViewById(R.id.img_view);


		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigateHomeAfterAd = 1;
				// With an ad loaded, navigation waits for onAdClosed; otherwise MainActivity
				// starts at once.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Intent next = new Intent(ShareActivity.this, MainActivity.class);
					startActivity(next);
				}
			}
		});
		// Throws NullPointerException if the activity was started without extras. The value is a
		// file name relative to the app's fixed folder on external storage, and the same path is
		// rebuilt for every share.
		imageFileName = getIntent().getExtras().getString("imageSaveLocation");
		String imagePath = Uri.parse("file:///sdcard/" + "DSLR Camera/" + imageFileName).toString();
		// Reads the file synchronously in onCreate; a null result leaves the preview empty.
		Bitmap savedBitmap = downloadBitmap(imagePath) ;
		previewImage.setImageBitmap(savedBitmap);

		facebookButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isAppInstalled("com.facebook.katana")) {
					if (isNetworkAvailable()) {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("image/png");
						// The subject is the view's tag stored under the app_name key, or null
						// when no such tag was set.
						shareIntent.putExtra(Intent.EXTRA_SUBJECT,
								(String) v.getTag(R.string.app_name));

						shareIntent.putExtra(Intent.EXTRA_STREAM,
								Uri.parse("file:///sdcard/" + "DSLR Camera/" + imageFileName));
						packageManager = v.getContext().getPackageManager();
						shareTargets = packageManager
								.queryIntentActivities(shareIntent, 0);
						// Picks the first resolved activity whose class name contains the app's
						// name fragment and launches it directly; if none matches, the click does
						// nothing.
						for (final ResolveInfo app : shareTargets) {
							if (app.activityInfo.name.contains("facebook")) {
								final ActivityInfo activity = app.activityInfo;
								final ComponentName name = new ComponentName(
										activity.applicationInfo.packageName,
										activity.name);
								// Adds the launcher category and starts the target in a new task,
								// resetting that task if needed.
								shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
								shareIntent
										.setFlags(
												Intent.FLAG_ACTIVITY_NEW_TASK
														| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
								shareIntent.setComponent(name);
								v.getContext().startActivity(shareIntent);
								break;

							}
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Internet Connection...", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Facebook application is not installed.", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		whatsappButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same flow as the first app button, checked against a different package and
				// class-name fragment.
				if (isAppInstalled("com.whatsapp")) {
					if (isNetworkAvailable()) {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("image/png");
						shareIntent.putExtra(Intent.EXTRA_SUBJECT,
								(String) v.getTag(R.string.app_name));

						shareIntent.putExtra(Intent.EXTRA_STREAM,
								Uri.parse("file:///sdcard/" + "DSLR Camera/" + imageFileName));
						packageManager = v.getContext().getPackageManager();
						shareTargets = packageManager
								.queryIntentActivities(shareIntent, 0);
						for (final ResolveInfo app : shareTargets) {
							if (app.activityInfo.name.contains("whatsapp")) {
								final ActivityInfo activity = app.activityInfo;
								final ComponentName name = new ComponentName(
										activity.applicationInfo.packageName,
										activity.name);
								shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
								shareIntent
										.setFlags(
												Intent.FLAG_ACTIVITY_NEW_TASK
														| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
								shareIntent.setComponent(name);
								v.getContext().startActivity(shareIntent);
								break;

							}
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Internet Connection..", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Whatsapp application is not installed.", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		twitterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same flow again, with its own package and class-name fragment.
				if (isAppInstalled("com.twitter.android")) {
					if (isNetworkAvailable()) {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("image/png");
						shareIntent.putExtra(Intent.EXTRA_SUBJECT,
								(String) v.getTag(R.string.app_name));
						shareIntent.putExtra(Intent.EXTRA_STREAM,
								Uri.parse("file:///sdcard/" + "DSLR Camera/" + imageFileName));
						packageManager = v.getContext().getPackageManager();
						shareTargets = packageManager
								.queryIntentActivities(shareIntent, 0);
						for (final ResolveInfo app : shareTargets) {
							if (app.activityInfo.name.contains("twitter")) {
								final ActivityInfo activity = app.activityInfo;
								final ComponentName name = new ComponentName(
										activity.applicationInfo.packageName,
										activity.name);
								shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
								shareIntent
										.setFlags(
												Intent.FLAG_ACTIVITY_NEW_TASK
														| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
								shareIntent.setComponent(name);
								v.getContext().startActivity(shareIntent);
								break;

							}
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Internet Connection..", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Twitter application is not installed.", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});


		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Skips the install and network checks, adds no subject, and leaves the app choice
				// to the system chooser.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/png");
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.parse("file:///sdcard/" + "DSLR Camera/" + imageFileName));
				startActivity(Intent.createChooser(shareIntent, "Share Image"));

			}
		});
	}
}
