/*
 * Backs a spinner whose rows pair an image resource with a text label, both taken from two
 * parallel arrays at the same position. The closed spinner shows only the label in white with the
 * icon hidden. Each drop-down row shows the icon tinted with an accent colour and the label in
 * black. Both paths inflate the same row layout and keep its two child views in a ViewHolder
 * stored as the row's tag.
 */
package ralteRex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.ralterex.R;

class CustomAdapter extends BaseAdapter {
    Context context;
    String[] transitions;
    int[] images;
    LayoutInflater inflater;

    public CustomAdapter(Context applicationContext, int[] images, String[] transitions) {
        this.context = applicationContext;
        this.images = images;
        this.transitions = transitions;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count comes from images alone, so transitions must hold at least as many entries
        // or the label lookup at a later position throws.
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed: every position gets null here and 0 from getItemId.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder;

        // A recycled row already carries its ViewHolder in the tag, so the lookups by id only run
        // when a fresh row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.imageView);
            holder.names = convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(images[position]);
        holder.icon.setColorFilter(context.getResources().getColor(pub.devrel.easypermissions.R.color.colorAccent));

        holder.names.setText(transitions[position]);
        holder.names.setTextColor(context.getResources().getColor(R.color.black));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.imageView);
            holder.names = convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.icon.setVisibility(View.GONE);
        holder.names.setText(transitions[position]);
        holder.names.setTextColor(context.getResources().getColor(R.color.white));
        return convertView;
    }

    public class ViewHolder {
        TextView names;
        ImageView icon;
    }
}
