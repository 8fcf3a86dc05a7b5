/*
 * Shows the clock wallpaper's preference screen, backed by the default SharedPreferences, and
 * loads StartApp ads next to it. onCreate starts the ad SDK, inflates the preferences, requests
 * one native ad and wires click handlers for setting the live wallpaper, rating the app, choosing
 * a font and opening a store page. The font dialog stores a string index from "1" to "10" under
 * FONT through the shared editor, committing on each pick. The native ad callback keeps the
 * received ad and shows a full-screen ad at most once, guarded by showFullScreenAd, which onStop
 * also clears.
 */
package com.mitator.clocklivewallpaper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences.NativeAdBitmapSize;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Default preferences, assigned in onCreate; null before that.
	 */
	private SharedPreferences prefs;
	/**
	 * Created once in onCreate and reused by every font selection, so each commit goes through the
	 * same editor.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Keys of the stored settings; findPreference locates the XML preferences by these exact
	 * strings.
	 */
	public static final String DISPLAY_HAND_SEC_KEY = "displayHandSec";
	private Preference displayHandSecPref;
	public static final String DISPLAY_DATE = "date";
	public static final String DISPLAY_DAY = "day";
	public static final String DISPLAY_MONTH = "month";
	public static final String DISPLAY_DIGITAL = "digi";
	public static final String DISPLAY_SHADOW = "shadow";
	public static final String DISPLAY_24h = "24h";
	public static final String SIZE = "size";
	public static final String FONT = "font";
	/**
	 * True until the first full-screen ad is shown or the activity stops; nothing sets it back to
	 * true for this instance.
	 */
	Boolean showFullScreenAd = true;

	/**
	 * Built at field initialisation with the activity as context, before onCreate has run.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Stays null until an ad arrives with at least one entry; both users of it check for null.
	 */
	private NativeAdDetails nativeAd = null;

	/**
	 * Takes a View so it fits the layout onClick signature; with no loaded ad the click does
	 * nothing.
	 */
	public void freeAppClick(View v) {
		if (nativeAd != null) {
			nativeAd.sendClick(this);
		}
	}

	private AdEventListener nativeAdListener = new AdEventListener() {
		public void onReceiveAd(Ad ad) {
			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
			// An empty result leaves nativeAd unchanged, null on the first load.
			if (ads.size() > 0) {
				nativeAd = ads.get(0);
			}
			// The full-screen ad is tied to the first successful native load, so it appears once
			// even if more ads arrive.
			if (showFullScreenAd) {
				startAppAd.showAd();
				showFullScreenAd = false;
			}
			if (nativeAd != null) {
				nativeAd.sendImpression(SettingsActivity.this);
			}
		}

		// A failed load is ignored: nativeAd stays null, no full-screen ad is shown and
		// freeAppClick does nothing.
		@Override
		public void onFailedToReceiveAd(Ad ad) {
		}
	};

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is set up before any ad object below loads or shows an ad.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.disableSplash();

		addPreferencesFromResource(R.xml.prefs);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The callback registered here has an empty body, so changes are only stored.
		prefs.registerOnSharedPreferenceChangeListener(this);

		editor = prefs.edit();

		// Asks for one native ad with its 150x150 image downloaded automatically; the result
		// arrives through nativeAdListener.
		startAppNativeAd
				.loadAd(new NativeAdPreferences().setAdsNumber(1)
						.setAutoBitmapDownload(true)
						.setImageSize(NativeAdBitmapSize.SIZE150X150),
						nativeAdListener);

		// Each lookup overwrites displayHandSecPref, so after this sequence it holds the FONT
		// preference, the only one given prefChangeListener.
		displayHandSecPref = findPreference(DISPLAY_HAND_SEC_KEY);

		displayHandSecPref = findPreference(DISPLAY_DATE);

		displayHandSecPref = findPreference(DISPLAY_DAY);
		displayHandSecPref = findPreference(DISPLAY_MONTH);

		displayHandSecPref = findPreference(DISPLAY_DIGITAL);
		displayHandSecPref = findPreference(DISPLAY_SHADOW);

		displayHandSecPref = findPreference(DISPLAY_24h);

		displayHandSecPref = findPreference(FONT);

		// The SIZE preference must be a SeekBarPreference in the XML or this cast throws
		// ClassCastException.
		SeekBarPreference sSize = (SeekBarPreference) findPreference(SIZE);

		displayHandSecPref.setOnPreferenceChangeListener(prefChangeListener);

		// The keys "lv", "rate" and "more" must exist in the XML; findPreference returns null
		// otherwise and the setter call throws.
		Preference liveWallpaperPref = findPreference("lv");
		liveWallpaperPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// API 16+ can open this wallpaper's preview directly; older
				// versions fall back to the system chooser
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					Intent intent = new Intent(
							WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					// Naming ClockWallpaperService makes the system open this wallpaper's preview
					// rather than a list.
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							new ComponentName(getApplicationContext(),
									ClockWallpaperService.class));
					startActivity(intent);

				} else {
					Intent intent = new Intent();
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivityForResult(intent, 1);
				}
				return true;
			}
		});

		Preference ratePref = findPreference("rate");
		ratePref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				try {
					// The market scheme needs a store app; without one ActivityNotFoundException
					// sends the user to the web page instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + getPackageName())));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
				}
				return true;
			}
		});

		Preference fontPref = findPreference(FONT);
		fontPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// A new dialog is built on each click, so the typefaces are reloaded every time it
				// opens.
				Dialog fontDialog = new Dialog(SettingsActivity.this);
				fontDialog.setTitle(getString(R.string.i));
				fontDialog.setContentView(R.layout.fontdailog);
				RadioGroup rg = fontDialog
						.findViewById(R.id.radioGroup1);

				// Defaults to "1" when nothing is saved, so the first button starts checked.
				String savedFont = prefs.getString(FONT, "1");

				RadioButton a = fontDialog
						.findViewById(R.id.radio0);
				// Each button is drawn in the font it selects, loaded from assets a.ttf to j.ttf;
				// a missing asset makes createFromAsset throw.
				Typeface ta = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "a.ttf");
				a.setTypeface(ta);

				RadioButton b = fontDialog
						.findViewById(R.id.radio1);
				Typeface tb = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "b.ttf");
				b.setTypeface(tb);

				RadioButton c = fontDialog
						.findViewById(R.id.radio2);
				Typeface tc = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "c.ttf");
				c.setTypeface(tc);

				RadioButton d = fontDialog
						.findViewById(R.id.radio3);
				Typeface td = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "d.ttf");
				d.setTypeface(td);

				RadioButton e = fontDialog
						.findViewById(R.id.radio4);
				Typeface te = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "e.ttf");
				e.setTypeface(te);

				RadioButton f = fontDialog
						.findViewById(R.id.radio5);
				Typeface tf = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "f.ttf");
				f.setTypeface(tf);

				RadioButton g = fontDialog
						.findViewById(R.id.radio6);
				Typeface tg = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "g.ttf");
				g.setTypeface(tg);

				RadioButton h = fontDialog
						.findViewById(R.id.radio7);
				Typeface th = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "h.ttf");
				h.setTypeface(th);

				RadioButton i = fontDialog
						.findViewById(R.id.radio8);
				Typeface ti = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "i.ttf");
				i.setTypeface(ti);

				RadioButton j = fontDialog
						.findViewById(R.id.radio9);
				Typeface tj = Typeface.createFromAsset(getApplicationContext()
						.getAssets(), "j.ttf");
				j.setTypeface(tj);

				// Maps the saved index to a button, e.g. "4" checks d (radio3); an unknown value
				// leaves all unchecked.
				if (savedFont.equals("1"))
					a.setChecked(true);
				else if (savedFont.equals("2"))
					b.setChecked(true);
				else if (savedFont.equals("3"))
					c.setChecked(true);
				else if (savedFont.equals("4"))
					d.setChecked(true);
				else if (savedFont.equals("5"))
					e.setChecked(true);
				else if (savedFont.equals("6"))
					f.setChecked(true);
				else if (savedFont.equals("7"))
					g.setChecked(true);
				else if (savedFont.equals("8"))
					h.setChecked(true);
				else if (savedFont.equals("9"))
					i.setChecked(true);
				else if (savedFont.equals("10"))
					j.setChecked(true);

				// Attached after the initial check, so restoring the saved choice does not write
				// it again. Picking radio3 stores "4"; commit writes synchronously.
				rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.radio0) {
							editor.putString(FONT, "1");
							editor.commit();
						} else if (checkedId == R.id.radio1) {
							editor.putString(FONT, "2");
							editor.commit();
						} else if (checkedId == R.id.radio2) {
							editor.putString(FONT, "3");
							editor.commit();
						} else if (checkedId == R.id.radio3) {
							editor.putString(FONT, "4");
							editor.commit();
						} else if (checkedId == R.id.radio4) {
							editor.putString(FONT, "5");
							editor.commit();
						} else if (checkedId == R.id.radio5) {
							editor.putString(FONT, "6");
							editor.commit();
						} else if (checkedId == R.id.radio6) {
							editor.putString(FONT, "7");
							editor.commit();
						} else if (checkedId == R.id.radio7) {
							editor.putString(FONT, "8");
							editor.commit();
						} else if (checkedId == R.id.radio8) {
							editor.putString(FONT, "9");
							editor.commit();
						} else if (checkedId == R.id.radio9) {
							editor.putString(FONT, "10");
							editor.commit();
						}
					}
				});
				// Selecting a font does not dismiss the dialog.
				fontDialog.show();
				return true;
			}
		});

		Preference morePref = findPreference("more");
		morePref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
				return true;
			}
		});

	}

	@Override
	protected void onPause() {
		// The ad object is told of the pause after the activity's own pause.
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onResume() {
		// The ad object resumes before the activity's own resume.
		startAppAd.onResume();
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Clearing the flag stops a native ad that arrives later from showing a full-screen ad,
		// even after returning.
		showFullScreenAd = false;
		super.onStop();
	}

	/**
	 * Accepts a change only when the key is one of the nine settings keys; any other key returns
	 * false and the new value is rejected.
	 */
	private Preference.OnPreferenceChangeListener prefChangeListener = new Preference.OnPreferenceChangeListener() {
		public boolean onPreferenceChange(Preference preference, Object value) {
			return SIZE.equals(preference.getKey())
					|| FONT.equals(preference.getKey())
					|| DISPLAY_HAND_SEC_KEY.equals(preference.getKey())
					|| DISPLAY_DATE.equals(preference.getKey())
					|| DISPLAY_DAY.equals(preference.getKey())
					|| DISPLAY_MONTH.equals(preference.getKey())
					|| DISPLAY_DIGITAL.equals(preference.getKey())
					|| DISPLAY_24h.equals(preference.getKey())
					|| DISPLAY_SHADOW.equals(preference.getKey());
		}
	};

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}

}
