/*
 * Binds each Brand in the list to a tile and keeps one selected position. A tap stores the tile's
 * adapter position and rebinds every tile, so only that one gets the selected_layout background
 * and the rest get blue_border. It then tells the SelectionListener. The list and listener are the
 * ones passed in, not copies.
 */
package b.learning.course.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b.learning.course.SelectionListener;

import com.telrovio.learningcoursedominos.Model.BrandCountry.Brand;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;

import java.util.List;

/**
 * One tile per brand in NewBrandSelectionActivity's grid: the brand's logo and name. A tap selects that tile
 * alone and reports the brand's id, logo and countries.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {

    public Activity activity;
    public List<Brand> brands;
    public SelectionListener listener;
    /**
     * -1 matches no tile, so every tile starts with the blue_border background until the first
     * tap.
     */
    public int selectedPosition = -1;

    public BrandAdapter(Activity activity, List<Brand> brands, SelectionListener listener) {
        this.activity = activity;
        this.brands = brands;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.brand_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Brand brand = brands.get(position);
        holder.brandName.setText(brand.getBrandName());
        UiUtils.loadLogo(activity, brand.getBrandLogo(), holder.brandLogo);
        // Set on every bind because a recycled tile would otherwise keep the background of the
        // tile it showed before.
        holder.brandLayout.setBackgroundResource(position == selectedPosition ? R.drawable.selected_layout : R.drawable.blue_border);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than using the bound position, so the tile's current
                // place in the list is stored.
                selectedPosition = holder.getAdapterPosition();
                // Rebinding all tiles clears the old highlight; moving from tile 2 to tile 5
                // redraws both with their new backgrounds.
                notifyDataSetChanged();
                // The brand id is sent as text, e.g. 4 becomes "4"; the flag is always true here.
                listener.onBrandSelected(true, String.valueOf(brand.getId()), brand.getBrandLogo(), brand.getCountry());
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout brandLayout;
        public ImageView brandLogo;
        public TextView brandName;

        public ViewHolder(View itemView) {
            super(itemView);
            brandLayout = itemView.findViewById(R.id.brand_layout);
            brandLogo = itemView.findViewById(R.id.brand_image);
            brandName = itemView.findViewById(R.id.brand_name);
        }
    }
}
