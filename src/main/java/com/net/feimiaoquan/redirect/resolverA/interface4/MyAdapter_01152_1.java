/*
 * Backs a RecyclerView of tag texts, one per Tag in articles, where each row shows that Tag's
 * record and the last row uses a separate foot layout. Tapping a text toggles its selection. The
 * adapter keeps one shared record string of wrapped texts plus a counter, allows at most three
 * selections, colours selected text orange and others grey, and reports each change through
 * onClickMyTextView. Colours are recomputed from record on every bind, so recycled holders show
 * the right state. Long presses go to onItemClickListener, while a plain tap on the row only shows
 * a toast. The tap handlers are attached only while onClickMyTextView is set, so set it before
 * rows are bound.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Tag;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class MyAdapter_01152_1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder compares against them.
     * Text rows get 0 and the last row gets 1.
     */
    private int normalType = 0;//item普通布局
    private int footType = 1;//item脚布局
    /**
     * Index the holder constructors read their first text from. It is not changed here, so each
     * new holder briefly shows the first article's record until onBindViewHolder sets the bound
     * one.
     */
    private int pos = 0;
    private boolean hasMore = true;
    private boolean fadeTips = false;//是否隐藏
    /**
     * Selection callback. While it is null, onBindViewHolder makes no text tappable, so nothing
     * can be selected.
     */
    private onClickMyTextView onClickMyTextView = null;
    private String str_is = "";
    /**
     * Concatenation of selectionKey(text) for each selected text, in tap order, and shared by all
     * rows; empty means nothing is selected. Texts are matched by value, so two rows with equal
     * text share one selection state: tapping either one toggles both.
     */
    private String record = "";
    /**
     * Number of keys currently in record. Selecting raises it, deselecting lowers it, and the tap
     * handlers refuse a new selection once it reaches 3.
     */
    private int record_int = 0;
    private DisplayImageOptions options;
    private Context context;
    private List<String> datas;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    onItemClickListener mOnItemClickListener;
    private List<Tag> articles;

    public MyAdapter_01152_1(List<String> datas, Context ctx, boolean hasMore, List<Tag> articles) {
        this.datas = datas;
        this.context = ctx;
        this.hasMore = hasMore;
        this.articles = articles;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Must be set before any row is long-pressed, because the long-press handler calls it
     * directly.
     */
    public void setOnItemClickLitsener(onItemClickListener mOnItemClickLitsener) {
        this.mOnItemClickListener = mOnItemClickLitsener;
    }

    /**
     * Wrapping both ends in the U+001F control character keeps one text from matching inside
     * another. For example, with record holding key("running"), record.contains(key("run")) is
     * false, because "run" is followed by "n" rather than the separator.
     */
    private static String selectionKey(String text) {
        return "\u001F" + text + "\u001F";
    }

    /**
     * 在这里进行布局的加载
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs only when RecyclerView needs a new holder, and it reads articles.get(pos). It
        // relies on the list being non-empty, which holds because getItemCount is the list size.
        LogDetect.send(LogDetect.DataType.basicType, "01165---进入适配器", "初始化适配器");
        LogDetect.send(LogDetect.DataType.basicType, "01165---进入适配器", articles.get(pos).getRecord());
        LogDetect.send(LogDetect.DataType.basicType, "01165---进入适配器", "viewType" + viewType + ",normalType" + normalType);
        // viewType comes from getItemViewType, so only the last position gets a FootHolder.
        // Inflating with a null parent means the root layout params of the item layout are not
        // applied.
        if (viewType == normalType) {
            LogDetect.send(LogDetect.DataType.basicType, "01165---mytag_item_01162_1", articles.get(pos).getRecord());
            str_is = "true";
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.mytag_item_01162_1, null));
        } else {
            str_is = "false";
            LogDetect.send(LogDetect.DataType.basicType, "01165---footview_01066", articles.get(pos).getRecord());
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview_01066, null));
        }
    }

    /**
     * Holder for the last row. tips shows that row's record, and onBindViewHolder gives it the
     * same selection handler as a normal text.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View itemView) {
            super(itemView);
            LogDetect.send(LogDetect.DataType.basicType, "01165---FootHolder", articles.get(pos).getRecord());
            tips = (TextView) itemView.findViewById(R.id.tipss);
            tips.setText(articles.get(pos).getRecord());
            LogDetect.send(LogDetect.DataType.basicType, "01165---FootHolder", tips.getText());
        }
    }

    /**
     * Holder for every row except the last. Only textView is looked up; the other view fields stay
     * null.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView age;
        private RelativeLayout xyitem;
        private ImageView photo;
        private TextView note;
        private TextView username;
        private TextView textView;
        private ImageView staus;
        private ImageView smrz;

        public NormalHolder(View convertView) {
            super(convertView);
            LogDetect.send(LogDetect.DataType.basicType, "01165---NormalHolder", articles.get(pos).getRecord());
            textView = (TextView) convertView.findViewById(R.id.tag_item);
            textView.setText(articles.get(pos).getRecord());
            LogDetect.send(LogDetect.DataType.basicType, "01165---NormalHolder", textView.getText().toString());
        }
    }

    /**
     * 对RecyclerView的item里的控件的数据赋值
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Listeners are set again on every bind because a recycled holder may now stand for
        // another position. Each new listener replaces the old one on the same view.
        LogDetect.send(LogDetect.DataType.basicType, "01165---进入适配器" + position, "position:" + position + ", normalType:" + normalType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getLayoutPosition();
                Toast.makeText(context, "点击----------------", Toast.LENGTH_SHORT).show();
            }
        });
        /**
         * 长按击监听
         */
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Uses the holder's current layout position rather than the captured position, so
                // the reported index follows the row if items moved after binding.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                return true;
            }

        });
        /**
         * 设置不同的布局
         */
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).textView.setText(articles.get(position).getRecord());
            ((NormalHolder) holder).textView.setTextColor(record.contains(selectionKey(articles.get(position).getRecord())) ? 0xFFF8A802 : 0xFF9D9D9D);
            // The text becomes tappable only when a selection callback has been set at bind time.
            if (onClickMyTextView != null) {
                ((NormalHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the displayed text as the selection key; during bind it was set to
                        // articles.get(position).getRecord().
                        String str = ((NormalHolder) holder).textView.getText().toString();
                        LogDetect.send(LogDetect.DataType.basicType, "01165---初始化选中---str:" + position, str);
                        LogDetect.send(LogDetect.DataType.basicType, "01165---初始化选中--record:" + position, record);
                        // record holds each selected text wrapped in a separator character on both
                        // sides. Selection is tested by looking for that whole wrapped text.
                        if (record.contains(selectionKey(str))) {
                            /**
                             * 取消选中
                             */
                            ((NormalHolder) holder).textView.setTextColor(0xFF9D9D9D);
                            // replace removes the wrapped text literally, leaving other
                            // selections intact.
                            record = (record.replace(selectionKey(str), ""));
                            LogDetect.send(LogDetect.DataType.basicType, "01165---取消选中" + position, record);
                            // Deselecting frees one of the three slots, which keeps record_int
                            // equal to the number of keys in record.
                            record_int--;
                            onClickMyTextView.myTextViewClick(position);
                        } else {
                            /**
                             * 选中,如果已选满三个，不能再选了
                             */
                            if (record_int >= 3) {
                                ((NormalHolder) holder).textView.setTextColor(0xFF9D9D9D);
                            } else {
                                // Worked example: starting from an empty record, tapping "A" and
                                // then "B" makes record key(A)+key(B) while record_int goes 0, 1,
                                // 2. Once record_int is 3, a tap on an unselected text only sets
                                // grey and leaves record, record_int and the callback untouched.
                                record = record + selectionKey(str);
                                ((NormalHolder) holder).textView.setTextColor(0xFFF8A802);
                                LogDetect.send(LogDetect.DataType.basicType, "01165---选中" + position, record);
                                record_int++;
                                // The callback fires only when the selection actually changed,
                                // after record and record_int are updated; a refused fourth
                                // selection does not call it.
                                onClickMyTextView.myTextViewClick(position);
                            }
                        }
                    }
                });
            }
        } else {
            ((FootHolder) holder).tips.setText(articles.get(position).getRecord());
            // The foot text follows the same toggle rules and shares record and record_int with
            // normal rows, so it counts toward the three-selection limit.
            if (onClickMyTextView != null) {
                ((FootHolder) holder).tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String str = ((FootHolder) holder).tips.getText().toString();
                        if (record.contains(selectionKey(str))) {
                            /**
                             * 取消选中
                             */
                            ((FootHolder) holder).tips.setTextColor(0xFF9D9D9D);
                            record = (record.replace(selectionKey(str), ""));
                            record_int--;
                            onClickMyTextView.myTextViewClick(position);
                        } else {
                            /**
                             * 选中,如果已选满三个，不能再选了
                             */
                            if (record_int >= 3) {
                                ((FootHolder) holder).tips.setTextColor(0xFF9D9D9D);
                            } else {
                                ((FootHolder) holder).tips.setTextColor(0xFFF8A802);
                                record = record + selectionKey(str);
                                record_int++;
                                onClickMyTextView.myTextViewClick(position);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取RecyclerView的item的个数
     */
    @Override
    public int getItemCount() {
        // Counts every Tag in articles; datas is not consulted.
        return articles.size();
    }

    /**
     * Asks RecyclerView to rebind the row at position, which re-reads that row's text and
     * recolours it from record.
     */
    public void updateList(int position) {
        notifyItemChanged(position);
    }

    /**
     * 底部隐藏的标志位
     */
    public boolean isFadeTips() {
        return fadeTips;
    }

    public void setFadeTips(boolean tips) {
        this.fadeTips = tips;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 articles, positions 0 to 3 are normal rows and position 4 is the foot
        // row. With a single article, its only row is the foot row.
        if (position == getItemCount() - 1) {
            return footType;
        } else {
            return normalType;
        }
    }

    /**
     * Long-press callback type. This adapter calls only onItemLongClick, passing the row view and
     * its layout position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int position);
    }

    /**
     * Receives the adapter position of a text whose selection was just added or removed.
     */
    public interface onClickMyTextView {
        void myTextViewClick(int position);
    }

    public void setOnClickMyTextView(onClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }
}
