package unnamed;

import java.util.ArrayList;

/**
 * Body of ApiService.saveApps (sent by PreferenceManagerApp.pushInstalledApps): the package names
 * of the apps installed on the device.
 */
public class AppsRequest {
    public ArrayList<String> apps = new ArrayList<>();
}
