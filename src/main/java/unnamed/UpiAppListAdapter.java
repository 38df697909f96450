/*
 * ListView adapter that shows one row per resolved UPI app, with the app's label and icon taken
 * from the PackageManager. Rows reuse recycled views: a ViewHolder created on inflation is stored
 * as the view's tag and read back when Android passes the view in again.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cashfree.pg.R;

import java.util.List;

public class UpiAppListAdapter extends BaseAdapter {

  public List<ResolveInfo> apps;

  public PackageManager packageManager;

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    View view = convertView;
    // convertView is null only when no recycled row is available; the layout is then inflated
    // without attaching to parent, which the list does itself.
    if (view == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      view = inflater.inflate(R.layout.cf_item_upi_list, parent, false);
      viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    ResolveInfo app = apps.get(position);
    // The format string puts a run of spaces before the label text.
    viewHolder.label.setText(String.format("       %s", packageManager.getApplicationLabel(app.activityInfo.applicationInfo)));
    viewHolder.icon.setImageDrawable(app.loadIcon(packageManager));
    return view;
  }

  public UpiAppListAdapter(List<ResolveInfo> apps, PackageManager packagemanger) {
    super();
    this.apps = apps;
    this.packageManager = packagemanger;
  }

  @Override
  public int getCount() {
    return apps.size();
  }

  @Override
  public Object getItem(int position) {
    return apps.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Row ids are just positions, so an id changes whenever the list contents shift.
    return position;
  }

  public static class ViewHolder {
    public TextView label;
    public ImageView icon;

    public ViewHolder(View view) {
      label = view.findViewById(R.id.appName);
      icon = view.findViewById(R.id.logoIcon);
      view.findViewById(R.id.upiListItem);
    }
  }
}
