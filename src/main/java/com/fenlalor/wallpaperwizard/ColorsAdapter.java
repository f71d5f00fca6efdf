/*
 * Drives a list of color rows that edit one gradient in place. Each row shows one entry of the
 * color array held by the gradient color object, and its remove, randomize and pick-a-color
 * actions rewrite that array, ask the gradient view to redraw, then rebind every row with
 * notifyDataSetChanged. The array is read afresh on each access, so replacing it through setColors
 * or setGradientColor changes what the list shows on the next bind. The floating button, once set,
 * takes the last color as its tint. Each action also logs a named analytics event.
 */
package com.fenlalor.wallpaperwizard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ColorItem> {

    GradientColor gradientColor;
    GradientView gradientView;
    private final Context mContext;
    public FloatingActionButton fab;
    FbAnalytics fbAnalytics;

    public ColorsAdapter(Context mContext,GradientColor gradientColor,GradientView gradientView) {
        this.gradientColor = gradientColor;
        this.mContext = mContext;
        this.gradientView = gradientView;
        fbAnalytics = new FbAnalytics(mContext);
    }

    public GradientColor getGradientColor() {
        return gradientColor;
    }

    public void setGradientColor(GradientColor gradientColor) {
        this.gradientColor = gradientColor;
    }

    @NonNull
    @Override
    public ColorItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_item, parent, false);
        return new ColorItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorItem holder, final int position) {
        final Integer color = gradientColor.getColors()[position];
        // Only the last row's bind tints the button, so a button set later changes only when that
        // row is next bound.
        if(position == gradientColor.getColors().length - 1) {
            if(fab != null) {
                fab.setBackgroundTintList(ColorStateList.valueOf(color));
            }
        }
        holder.preview.setBackgroundColor(color);
        holder.remove.setOnClickListener(view -> {
            fbAnalytics.logEvent("click_remove_color");
            Integer[] colors;
            int length = gradientColor.getColors().length;
            // Removal is refused at two colors or fewer, so the gradient always keeps at least
            // two.
            if (length <= 2) {
                Toast.makeText(mContext, "You should have at least two colors", Toast.LENGTH_SHORT).show();
            } else {
                // copy every color except the one at this position
                colors = new Integer[length - 1];
                // Builds a copy one shorter that skips position: with four colors and position 1,
                // indexes 0, 2 and 3 land at 0, 1 and 2.
                for (int i = 0; i < length; i++) {
                    if (i < position) {
                        colors[i] = gradientColor.getColors()[i];
                    }
                    if (i > position) {
                        colors[i - 1] = gradientColor.getColors()[i];
                    }
                }
                gradientColor.setColors(colors);
                gradientView.updateGradient();
                // Rebinding every row refreshes the position each row's listeners captured, since
                // later rows shifted down by one.
                notifyDataSetChanged();
            }
        });
        holder.randomize.setOnClickListener(view -> {
            fbAnalytics.logEvent("click_random_color");
            // Writes into the shared array in place, so the gradient object sees the new color
            // without a setColors call.
            gradientColor.getColors()[position] = GradientsList.getRandomColor();
            gradientView.updateGradient();
            notifyDataSetChanged();
        });
        holder.preview.setOnClickListener(view -> {
            fbAnalytics.logEvent("click_edit_color");
            int initialColor = gradientColor.getColors()[position];
            ColorPickerDialogBuilder
                    .with(mContext)
                    .setTitle("Choose color")
                    .initialColor(initialColor)
                    .lightnessSliderOnly()
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(10)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        // Moving the picker changes nothing; only the positive button commits a
                        // color.
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor,Integer[] allColors) {
                            fbAnalytics.logEvent("click_choose_color");
                            // Stores the picked color in the shared array in place, like randomize
                            // does.
                            gradientColor.getColors()[position] = selectedColor;
                            gradientView.updateGradient();
                            notifyDataSetChanged();
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .build()
                    .show();
        });

    }

    public void setFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public int getItemCount() {
        // The row count follows the current array length, so it drops after a removal.
        return gradientColor.getColors().length;
    }

    class ColorItem extends RecyclerView.ViewHolder {

        @BindView(R.id.color_preview) View preview;
        @BindView(R.id.remove_color) View remove;
        @BindView(R.id.randomize_color) View randomize;
        public ColorItem(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }
}
