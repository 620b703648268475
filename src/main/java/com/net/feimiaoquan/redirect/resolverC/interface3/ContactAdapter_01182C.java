/*
 * Shows a friend list as an alphabetic contact index in a RecyclerView. The constructor turns each
 * nickname into pinyin and sorts friends by it. It then builds resultList, which puts a character
 * row before the first contact of each letter, with non-letters grouped under #. Adapter positions
 * are resultList indexes, shifted by one when a header view is set, and a footer row with the
 * friend count always comes last. When is_message_source is 0, a tap opens a friend's details.
 * Otherwise taps drive single or multi selection, kept as ids in selectedList and reported to an
 * IOnSelected listener.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface4.RoundImageView;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Contact_01182C;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.uiface.ContactComparator_01182C;
import com.net.feimiaoquan.redirect.resolverC.util.Utils_01182C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactAdapter_01182C extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String[] mContactNames;
    private View mHeaderView = null;
    private boolean fadeTips = false;
    /**
     * Head and foot use enum ordinals 2 and 3, which are distinct from the character (0) and
     * contact (1) types stored in resultList entries.
     */
    private final int headType = ITEM_TYPE.ITEM_TYPE_HEAD.ordinal();
    private final int footType = ITEM_TYPE.ITEM_TYPE_FOOT.ordinal();

    // 小绿点 选择相关
    public static final int SEL_TYPE_NONE = 1;
    public static final int SEL_TYPE_SINGLE = 2;
    public static final int SEL_TYPE_MULTI = 3;

    /**
     * Defaults to none, so an adapter built with the three-argument constructor selects nothing on
     * tap.
     */
    private int selType = SEL_TYPE_NONE;

    public void setOnSelectedListener(IOnSelected onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    private IOnSelected onSelectedListener;

    /**
     * Ids of selected contacts in the order they were picked; getSelectedList hands out a copy.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Upper bound on selected ids in multi mode; unbounded unless the five-argument constructor
     * sets it.
     */
    private int limitSelectCount = Integer.MAX_VALUE;
    /**
     * Every ContactHolder created so far, kept so single selection can clear the mark on all of
     * them; entries are only ever added.
     */
    private ArrayList<ContactHolder> contactHolders = new ArrayList<>();

    /**
     * handleContact runs only here, so resultList reflects friends_list as it was at construction;
     * later changes to the list are not picked up.
     */
    public ContactAdapter_01182C(Context context, List<Member_feimiaoquan_01178> friends_list, int is_message_source) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.friends_list = friends_list;
        this.is_message_source = is_message_source;
        handleContact();
    }

    /**
     * selType and limitSelectCount are assigned after handleContact has run; handleContact does
     * not read them.
     */
    public ContactAdapter_01182C(Context context, List<Member_feimiaoquan_01178> friends_list, int is_message_source, int selType, int limitSelectCount) {
        this(context, friends_list, is_message_source);
        this.selType = selType;
        this.limitSelectCount = limitSelectCount;
    }

    /**
     * Single selection with a limit of one; source 1 makes taps select instead of opening details.
     */
    public static ContactAdapter_01182C createSingleSelecte(Context context, List<Member_feimiaoquan_01178> friends_list) {
        return new ContactAdapter_01182C(context, friends_list, 1, SEL_TYPE_SINGLE, 1);
    }

    /**
     * Multi selection capped at limitSelectCount; source 1 makes taps select instead of opening
     * details.
     */
    public static ContactAdapter_01182C createMultiSelecte(Context context, List<Member_feimiaoquan_01178> friends_list, int limitSelectCount) {
        return new ContactAdapter_01182C(context, friends_list, 1, SEL_TYPE_MULTI, limitSelectCount);
    }

    /**
     * The dot shows only when this is true and selType is not none. It is read at bind time, so a
     * change affects only rows bound afterwards.
     */
    private boolean setShowSelectDot = false; // 是否显示选择小绿点，true表示显示

    public boolean isSetShowSelectDot() {
        return setShowSelectDot;
    }

    public void setSetShowSelectDot(boolean setShowSelectDot) {
        this.setShowSelectDot = setShowSelectDot;
    }

    private List<String> mContactList;
    private List<Contact_01182C> resultList;
    private List<String> characterList;
    private int is_message_source;
    List<Member_feimiaoquan_01178> friends_list;

    private DisplayImageOptions options;

    /**
     * Each friend's pinyin is written back through setXunzhangname so friends can be sorted by the
     * same key as mContactList. friends_lister is the same list as friends_list, so the caller's
     * list is sorted in place.
     */
    private void handleContact() {
        //处理结果集合，加头标题

        mContactList = new ArrayList<>();
        List<Member_feimiaoquan_01178> friends_lister = friends_list;

        // A null list gives zero iterations, leaving an index that holds only the footer.
        for (int i = 0, len = (friends_list == null) ? 0 : friends_list.size(); i < len; i++) {
            String pinyin = Utils_01182C.getPingYin(friends_list.get(i).getNickname());
            friends_lister.get(i).setXunzhangname(pinyin);
            //得到姓名拼音集合
            mContactList.add(pinyin);
        }

        //更具拼音排序
        Collections.sort(mContactList, new ContactComparator_01182C());
        // 跑友按同一拼音顺序排列，下面第 i 个拼音取到的才是第 i 个跑友
        if (friends_lister != null) {
            Collections.sort(friends_lister, (a, b) -> new ContactComparator_01182C().compare(a.getXunzhangname(), b.getXunzhangname()));
        }
        resultList = new ArrayList<>();
        characterList = new ArrayList<>();
        String character = "";
        for (int i = 0; i < mContactList.size(); i++) {
            String name = mContactList.get(i);
            // Upper-cases the first letter of the pinyin with an English locale, so "zhang" gives
            // "Z" on any device; every pinyin must be non-empty.
            character = ("" + name.charAt(0)).toUpperCase(Locale.ENGLISH);
            //添加一级标题
            if (!characterList.contains(character)) {
                // For a one-character string, hashCode is that character's code, so this tests 'A'
                // to 'Z'. Anything else, e.g. "1", joins a single shared # group created on first
                // use.
                if (character.hashCode() >= "A".hashCode() && character.hashCode() <= "Z".hashCode()) {
                    characterList.add(character);
                    // The character row borrows the id and photo of the first friend in its group.
                    resultList.add(new Contact_01182C(character, friends_lister.get(i).getId().toString(),
                            friends_lister.get(i).getUser_photo(), ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                } else if (!characterList.contains("#")) {
                    characterList.add("#");
                    resultList.add(new Contact_01182C("#", friends_lister.get(i).getId().toString(),
                            friends_lister.get(i).getUser_photo(), ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                }
            }
            //添加联系人
            resultList.add(new Contact_01182C(friends_lister.get(i).getNickname(), friends_lister.get(i).getId().toString(),
                    friends_lister.get(i).getUser_photo(), ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal()));
        }
    }

    /**
     * 设置头部局
     *
     * @param headerView
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public ArrayList<String> getSelectedList() {
        return new ArrayList<>(selectedList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // New contact holders are recorded in contactHolders. Head gets the view from
        // setHeaderView, and any other type gets the footer layout.
        if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {
            return new CharacterHolder(mLayoutInflater.inflate(R.layout.item_character_01182, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal()) {
            ContactHolder c = new ContactHolder(mLayoutInflater.inflate(R.layout.item_contact_01182, parent, false));
            contactHolders.add(c);
            return c;
        } else if (viewType == headType) {
            return new HeadHolder(mHeaderView);
        } else {
            return new FootHolder(mLayoutInflater.inflate(R.layout.item_friend_count_foot_01205, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
        } else if (holder instanceof CharacterHolder) {
            int pos = position;
            // With a header at position 0, adapter position p shows resultList entry p-1.
            if (mHeaderView != null) {
                pos = position - 1;
                LogDetect.send(LogDetect.DataType.specialType,  "mHeaderView ——（11）返回数据 : ", pos);
            } else {
                LogDetect.send(LogDetect.DataType.specialType,  "mHeaderView ——（）返回数据 : ", pos);
            }
            ((CharacterHolder) holder).mTextView.setText(resultList.get(pos).getmName());
        } else if (holder instanceof ContactHolder) {
            int pos = position;
            if (mHeaderView != null) {
                pos = position - 1;
            }
            ((ContactHolder) holder).mTextView.setText(resultList.get(pos).getmName());

            if (resultList.get(pos).getmPhoto().contains("http://")) {
                ImageLoader.getInstance().displayImage(
                        resultList.get(pos).getmPhoto(),
                        (( ContactHolder ) holder).content_img,
                        options);
            } else {
                ImageLoader.getInstance().displayImage(
                        "http://203.0.113.10:8090/img/imgheadpic/" + resultList.get(pos).getmPhoto(),
                        (( ContactHolder ) holder).content_img,
                        options);
            }

            // Effectively final copy of the list index, so the click listener can capture it.
            int i = pos;

            ((ContactHolder) holder).setSelecteable(setShowSelectDot && selType != SEL_TYPE_NONE);
            ((ContactHolder) holder).setSelected(selectedList.contains(resultList.get(pos).getmId()));
            ((ContactHolder) holder).lin_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Source 0 opens the friend's details. Any other source uses the selection
                    // mode, and in mode none the tap does nothing.
                    if (is_message_source == 0) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Other_details196.class);
                        intent.putExtra("friends_id", resultList.get(i).getmId());
                        mContext.startActivity(intent);
                    } else {
                    	switch (selType) {
						case SEL_TYPE_SINGLE:
							// Single mode replaces the selection with this id, clears the mark on
							// every holder created so far, then marks this one.
							selectedList.clear();
							selectedList.add(resultList.get(i).getmId());
							for (ContactHolder ch : contactHolders) {
								ch.setSelected(false);
							}
							(( ContactHolder ) holder).setSelected(true);
							if (onSelectedListener != null) {
								onSelectedListener.onSelected(resultList.get(i).getmId());
							}
							break;
						case SEL_TYPE_MULTI:
							// In multi mode a tap toggles: a marked row is unmarked and its id
							// removed.
							if (( ( ContactHolder ) holder ).isSelected()) {
								selectedList.remove(resultList.get(i).getmId());
								(( ContactHolder ) holder).setSelected(false);
								if (onSelectedListener != null) {
									onSelectedListener.onUnselected(resultList.get(i).getmId());
								}
							} else {
								
								// With a limit of 3 and three ids already chosen, a fourth tap
								// shows a toast and returns with nothing changed.
								if (selectedList.size() >= limitSelectCount) {
									Toast.makeText(mContext, "您最多只能选择" + limitSelectCount + "条数据！", Toast.LENGTH_LONG).show();
									return;
								}
								selectedList.add(resultList.get(i).getmId());
								(( ContactHolder ) holder).setSelected(true);
								if (onSelectedListener != null) {
									onSelectedListener.onSelected(resultList.get(i).getmId());
								}
							}
							break;
						case SEL_TYPE_NONE:
						default:
							break;
						}
                    }
                }
            });

        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).tips.setText(String.format("共有%d位联系人", (friends_list == null) ? 0 : friends_list.size()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, positions 0..n-1 are resultList and n is the footer. With a header, 0
        // is the header and the rest shift by one: n=5 gives 7 items, and 6 is the footer.
        if (mHeaderView == null) {
            if (position == resultList.size()) {
                return footType;
            } else {
                return resultList.get(position).getmType();
            }
        } else {
            if (position == 0) {
                return headType;
            } else if (position == getItemCount() - 1) {
                return footType;
            } else {
                return resultList.get(position - 1).getmType();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mHeaderView == null) {
            // Adds one for the footer, plus one more when a header is set.
            return resultList != null ? resultList.size() + 1 : 1;
        } else {
            return resultList != null ? resultList.size() + 2 : 2;
        }
    }

    /**
     * 获取要滚动的位置
     *
     * @param character
     * @return
     */
    public int getScrollPosition(String character) {
        // Returns the adapter position of the character row (after the header view, when there
        // is one), or -1 if there is none.
        int position = -1;
        // Letters with no group are rejected by the membership test before any scan of resultList.
        if (characterList.contains(character)) {
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getmName().equals(character)) {
                    position = mHeaderView != null ? i + 1 : i;
                    break;
                }
            }
        }
        return position;
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    public void setFadeTips(boolean fadeTips) {
        this.fadeTips = fadeTips;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup. Contact rows take one column; header,
        // character and footer rows span the full width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal()) {
                        return 1;
                    }
                    return gridManager.getSpanCount();
                }
            });
        }
    }

    /**
     * onSelected fires for single and multi picks; onUnselected fires only when a multi-mode tap
     * clears a marked row.
     */
    public interface IOnSelected {
        void onSelected(String id);
        void onUnselected(String id);
    }


    /**
     * Selection state lives in checkView: visible means selectable and enabled means selected, so
     * isSelected is true only when both hold.
     */
    public class ContactHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        RoundImageView content_img;
        LinearLayout lin_content;
        View checkView;

        ContactHolder(View view) {
            super(view);
            lin_content = (LinearLayout) view.findViewById(R.id.lin_content);
            mTextView = (TextView) view.findViewById(R.id.contact_name);
            content_img = (RoundImageView) view.findViewById(R.id.content_img);
            checkView = view.findViewById(R.id.selecte);
        }

        public boolean isSelecteable() {
            return checkView.getVisibility() == View.VISIBLE ? true : false;
        }

        public void setSelecteable(boolean selecteable) {
            checkView.setVisibility(selecteable ? View.VISIBLE : View.GONE);
        }

        public boolean isSelected() {
            return !(checkView.getVisibility() == View.VISIBLE && checkView.isEnabled()) ? false : true;
        }

        public void setSelected(boolean selected) {
            this.checkView.setEnabled(selected);
        }
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        CharacterHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.character);
        }
    }

    /**
     * Wraps the view given to setHeaderView; onBindViewHolder binds nothing into it.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The footer layout's root is itself a TextView, so the item view is cast and used as tips.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        public FootHolder(View itemView) {
            super(itemView);
            tips = (TextView) itemView;
        }
    }

    /**
     * Each constant's ordinal serves as the RecyclerView view type.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER, ITEM_TYPE_CONTACT, ITEM_TYPE_HEAD, ITEM_TYPE_FOOT
    }

}
