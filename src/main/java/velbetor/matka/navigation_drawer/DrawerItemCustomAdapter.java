/*
 * Renders DrawerMenuHelper entries as drawer rows by writing each entry's name into the
 * textViewName view of the given row layout. The same list is handed to ArrayAdapter and kept in a
 * field, and getView reads rows from that field.
 */
package velbetor.matka.navigation_drawer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import velbetor.matka.R;

public class DrawerItemCustomAdapter extends ArrayAdapter<DrawerMenuHelper> {

    Activity mContext;
    int layoutResourceId;
    ArrayList<DrawerMenuHelper> arrayList = null;
    private boolean is_home=true;


    public DrawerItemCustomAdapter(Activity mContext, int layoutResourceId, ArrayList<DrawerMenuHelper> arrayList ) {

        super(mContext, layoutResourceId, arrayList);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so rows are never
        // recycled; only the name is bound, not the icon.
        View listItem = mContext.getLayoutInflater().inflate(layoutResourceId, parent, false);
        TextView textViewName = listItem.findViewById(R.id.textViewName);
        DrawerMenuHelper objectItem = arrayList.get(position);
        textViewName.setText(objectItem.name);
        return listItem;
    }
}
