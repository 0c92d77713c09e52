/*
 * Boots the app under Robolectric and checks that its theme, dev-server port, every resource name
 * and its installed version agree with the generated R and BuildConfig constants.
 */
package com.melvivel.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void startsWithTheResourcesOfR() throws Exception {
    var app = RuntimeEnvironment.getApplication();
    var res = app.getResources();
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // Each nested R class is one resource type; the dot replacement turns "com.melvivel.app:" into
    // "com_melvivel_app:" and dotted entry names into their underscored R field names.
    for (var type : R.class.getClasses()) {
      for (var id : type.getFields()) {
        assertEquals("com_melvivel_app:" + type.getSimpleName() + "/" + id.getName(),
            res.getResourceName(id.getInt(null)).replace('.', '_'));
      }
    }
    // Version fields are read back from the package manager, so they must match the BuildConfig
    // constants.
    var info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
  }
}
