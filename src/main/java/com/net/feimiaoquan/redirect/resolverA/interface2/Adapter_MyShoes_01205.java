/*
 * Supplies the cells of a three-column shoe picker, each showing a square shoe image above a name
 * label, with a marker on the selected index. The constructor computes the cell size once from the
 * screen width. getCount sets the number of cells from haveShoes, isCuruse and the list size.
 * getView fills each cell from a shoe bean, as an add-shoe prompt, or as a no-shoes placeholder.
 * The selected index starts at 0 and changes only through setSelect.
 */
package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_MyShoes_01205;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Adapter_MyShoes_01205 extends BaseAdapter {
    private Context context;
    private List<Bean_MyShoes_01205> shoes;
    private boolean isCuruse;
    /**
     * A single holder kept as a field rather than a local; it refers to the holder of whichever
     * cell getView bound last.
     */
    private ViewHolder viewHolder;
    private int select;
    private boolean haveShoes;
    private int widths;

    public static final int CLICK_SHOE = 205100;
    public static final int CLICK_ADD = 205101;
    private Handler handler;

    public Adapter_MyShoes_01205(Context context, List<Bean_MyShoes_01205> shoes, boolean isCuruse, Handler handler, boolean haveShoes) {
        this.context = context;
        this.shoes = shoes;
        this.isCuruse = isCuruse;
        this.haveShoes = haveShoes;
        this.handler = handler;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Three cells share the width left after 40dp of margins. Example: a 1080px-wide screen at
        // density 3 gives dp2px(40) = 120, so each cell is (1080 - 120) / 3 = 320px wide.
        widths = (dm.widthPixels - dp2px(40)) / 3;
    }

    @Override
    public int getCount() {
        // A full list of three shows no add cell. For example, two shoes with isCuruse give 3
        // positions, and the last one, at index 2, is the add cell. Without shoes, three
        // placeholder cells appear whatever the list holds.
        if (haveShoes) {
            if (shoes.size() == 3) {
                return shoes.size();
            } else {
                // one extra cell for the "add shoe" entry
                return isCuruse ? shoes.size() + 1 : shoes.size();
            }
        } else {
            return 3;
        }
    }

    @Override
    public Object getItem(int i) {
        // Indexes the shoe list directly, so only positions below shoes.size() map to a bean; the
        // add cell and the placeholder cells have none.
        return shoes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_my_shoes_01205, viewGroup, false);
            viewHolder.ll = view.findViewById(R.id.ll);
            viewHolder.img = view.findViewById(R.id.shoe_img);
            viewHolder.name = view.findViewById(R.id.shoe_name);
            viewHolder.tv_select = view.findViewById(R.id.tv_select);

            ViewGroup.LayoutParams params = viewHolder.ll.getLayoutParams();
            ViewGroup.LayoutParams params2 = viewHolder.img.getLayoutParams();
            params.width = widths;
            // The image stays square at the cell width while the container is 30dp taller to fit
            // the name; with the numbers above, that gives a 320px image in a 320 by 410px cell.
            params.height = widths + dp2px(30);
            params2.width = widths;
            params2.height = widths;
            viewHolder.ll.setLayoutParams(params);
            viewHolder.img.setLayoutParams(params2);

            view.setTag(viewHolder);
        } else {
            if (view.getTag() instanceof ViewHolder)
                viewHolder = (ViewHolder) view.getTag();
        }


        if (i == select) {
            viewHolder.tv_select.setVisibility(View.VISIBLE);
        }


        if (haveShoes) {
            if (shoes.size() == 3) {
                String photo = shoes.get(i).getShoe_photo();
                // A photo value that already starts with http is loaded as-is. Anything else,
                // including null, is appended to the fixed image server path.
                if (photo != null && photo.startsWith("http")) {
                    ImageLoader.getInstance().displayImage(photo, viewHolder.img);
                } else {
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + photo, viewHolder.img);
                }

                viewHolder.name.setText(shoes.get(i).getShone_name());
                if (i == select) {
                    viewHolder.tv_select.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_select.setVisibility(View.GONE);
                }
            } else {
                // True exactly when i < shoes.size(); the one position past the list, present only
                // when isCuruse, becomes the add-shoe cell.
                if (shoes.size() - i >= 1) {
                    String photo = shoes.get(i).getShoe_photo();
                    if (photo != null && photo.startsWith("http")) {
                        ImageLoader.getInstance().displayImage(photo, viewHolder.img);
                    } else {
                        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + photo, viewHolder.img);
                    }

                    viewHolder.name.setText(shoes.get(i).getShone_name());
                    if (i == select) {
                        viewHolder.tv_select.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_select.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tv_select.setVisibility(View.GONE);
                    viewHolder.img.setImageResource(R.mipmap.add_shoe);
                    viewHolder.name.setText("点击添加跑鞋");
                }

            }

        } else {
            viewHolder.tv_select.setVisibility(View.GONE);
            viewHolder.img.setImageResource(R.drawable.no_shoes);
            viewHolder.name.setText("");
        }

        return view;
    }

    /**
     * Only stores the index that getView reads; cells already on screen show the new marker once
     * they are bound again.
     */
    public void setSelect(int i) {
        this.select = i;
    }


    private static class ViewHolder {
        ImageView img;
        TextView name;
        TextView tv_select;
        LinearLayout ll;
    }

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel, e.g. 30dp at density 2.75
        // gives 82.5 + 0.5, which becomes 83. It uses the system display density, not the
        // adapter's context.
        return (int) (dpValue * scale + 0.5f);
    }
}
