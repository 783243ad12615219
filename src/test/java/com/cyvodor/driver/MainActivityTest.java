/*
 * Checks under Robolectric that each R constant names its own resource, and that MainActivity
 * declares the splash theme yet resolves its window background and title at runtime.
 */
package com.cyvodor.driver;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Dots in resource names become underscores in R field names, so Theme.App.SplashScreen is
        // checked against Theme_App_SplashScreen.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void startsUnderTheSplashThemeThenRunsUnderAppTheme() throws PackageManager.NameNotFoundException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The manifest entry still names the splash style after onCreate has called setTheme.
    assertEquals(R.style.Theme_App_SplashScreen,
        activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    TypedValue background = new TypedValue();
    // With resolveRefs false, data keeps the color's resource ID rather than its ARGB value, so it
    // can match R.color.activityBackground.
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, false);
    assertEquals(R.color.activityBackground, background.data);
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
  }
}
