/*
 * Renders a two-level expandable list of recent bills: level-0 rows are per-day headers, and
 * level-1 rows are single WritePenBeanEA entries listed after their header. convert chooses a
 * branch from the holder's view type. Headers show the date with a Chinese weekday, total their
 * children into income and expense, and expand or collapse on click. Entry rows take their colour
 * and label from the entry type and their icon from the application-wide name-to-drawable map.
 * Clicking an entry opens BillingDetailsActivty with every entry of that day. The adapter keeps
 * its own reference to the displayed list so a child can fetch its header by index, and setNewData
 * keeps that reference in step.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.BillingDetailsActivty;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.RecentBill01Bean;
import com.fensazo.jizhangquannengwang.bean.RecentBill02Bean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RecentBillAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;
    /**
     * The same list object passed to super; the level-1 branch indexes it with a position from
     * getParentPositionInAll, so it must always match the list the adapter is displaying.
     */
    private List<MultiItemEntity> data;
    /**
     * 一级树
     */
    public static final int TYPE_LEVEL_0 = 0;

    /**
     * 二级树
     */
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Shared by every header bind together with calendar below; each bind sets the calendar from a
     * freshly parsed date and then reads it, so no state carries over between rows.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static final Calendar calendar = Calendar.getInstance();


    /**
     * Keys are an entry's source/use name and values are drawable resource ids; names missing from
     * the map fall back to R.mipmap.z_32.
     */
    private HashMap<String, Integer> hashMap = new HashMap<>();


    public RecentBillAdapter(List<MultiItemEntity> data,Context context) {
        super(data);
        this.data = data;
        this.context = context;
        // Each entity's item type must be 0 or 1 to get one of these layouts, and the casts in
        // convert rely on type 0 being RecentBill01Bean and type 1 being RecentBill02Bean.
        addItemType(TYPE_LEVEL_0, R.layout.recen_bill_lv0_item);
        addItemType(TYPE_LEVEL_1, R.layout.recen_bill_lv1_item);

        hashMap = MyApplication.getInstance().getHashMap();
    }

    /**
     * Replacing only the adapter's list would leave the local reference pointing at the old list,
     * and child rows would look up their header in the wrong list.
     */
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity entity) {
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_LEVEL_0:
                RecentBill01Bean bill01Bean = (RecentBill01Bean) entity;
                if (bill01Bean != null) {

                    // The arrow reflects the expanded flag at bind time; expand and collapse
                    // rebind the header, so the icon follows the new state.
                    helper.setImageResource(R.id.recen_bill_lvo_iv, bill01Bean.isExpanded()? R.mipmap.albb_down : R.mipmap.albb_right);


                    try {
                        // The header date must be in yyyy-MM-dd form. On a ParseException the
                        // stack trace is printed and the date view keeps whatever text it already
                        // held.
                        Date parse = sdf.parse(bill01Bean.getDate());
                        calendar.setTime(parse);
                        // Calendar.MONTH is zero-based, so a March date reads 2 and is shown as 3.
                        int month = calendar.get(Calendar.MONTH)+1;//月   0～11
                        int day = calendar.get(Calendar.DAY_OF_MONTH);//日
                        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);//周

                        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); every case writes the
                        // same "M月 D号  周X" pattern, and the default leaves the text unchanged.
                        switch (weekDay) {
                            case Calendar.SUNDAY://周日
                                helper.setText(R.id.recen_bill_lvo_date, month+"月 "+day+"号  周日");
                                break;
                            case Calendar.MONDAY://周一
                                helper.setText(R.id.recen_bill_lvo_date, month+"月 "+day+"号  周一");
                                break;
                            case Calendar.TUESDAY://周二
                                helper.setText(R.id.recen_bill_lvo_date, month+"月 "+day+"号  周二");
                                break;
                            case Calendar.WEDNESDAY://周三
                                helper.setText(R.id.recen_bill_lvo_date, month+"月 "+day+"号  周三");
                                break;
                            case Calendar.THURSDAY://周四
                                helper.setText(R.id.recen_bill_lvo_date, month+"月 "+day+"号  周四");
                                break;
                            case Calendar.FRIDAY://周五
                                helper.setText(R.id.recen_bill_lvo_date, month+"月 "+day+"号  周五");
                                break;
                            case Calendar.SATURDAY://周六
                                helper.setText(R.id.recen_bill_lvo_date, month+"月 "+day+"号  周六");
                                break;
                                default:
                                    break;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // Totals cover all sub-items whether the header is expanded or not. Type 0
                    // counts as expense and any other type as income: children (0, 12.5), (1, 100)
                    // and (0, 7.5) give expense 20 and income 100, both formatted by Utils.df2().
                    double zhichu = 0;
                    double shouru = 0;
                    for (int j = 0; j < bill01Bean.getSubItems().size(); j++) {
                        if (bill01Bean.getSubItem(j).getWritePenBean().getWp_type() == 0) {//支出
                            zhichu += bill01Bean.getSubItem(j).getWritePenBean().getWp_amount_money();
                        } else {
                            shouru += bill01Bean.getSubItem(j).getWritePenBean().getWp_amount_money();
                        }
                    }
                    helper.setText(R.id.recen_bill_lvo_income_amount, ""+Utils.df2().format(shouru));
                    helper.setText(R.id.recen_bill_lvo_expenditure_amount, ""+Utils.df2().format(zhichu));


                    // The position is read at click time rather than bind time because expanding
                    // or collapsing rows above this header shifts its adapter position.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickSoundEffectUtils.getInstance(context).PlayClick();
                            final int pos = helper.getAdapterPosition();
                            // expand inserts the header's sub-items after it, and collapse removes
                            // them.
                            if (bill01Bean.isExpanded()){
                                collapse(pos);
                            }else {
                                expand(pos);

                            }
                        }
                    });
                }
                break;
            case TYPE_LEVEL_1:

                RecentBill02Bean bill02Bean = (RecentBill02Bean) entity;
                if (bill02Bean != null) {

                    // Captured at bind time and reused by the click handler below to compute the
                    // child index sent to the details screen.
                    final int position = helper.getAdapterPosition();

                    // parentPosition is the index of the enclosing level-0 header in data. Its
                    // sub-items follow it, so position - parentPosition - 1 is the child index. For
                    // example, header at 4 and child at 6 gives index 1.
                    final int parentPosition = getParentPositionInAll(position);
                    // Assumes the entry at parentPosition is a RecentBill01Bean header.
                    RecentBill01Bean parent = (RecentBill01Bean) data.get(parentPosition);


                    WritePenBeanEA writePenBean = bill02Bean.getWritePenBean();

                    // Type 0 means expense and is drawn in themeColor labelled "支出"; every other
                    // type is income, drawn in black and labelled "收入". All five views are
                    // recoloured on each bind because views are recycled.
                    if (writePenBean.getWp_type() == 0) {
                        helper.setTextColor(R.id.rbli_data,context.getResources().getColor(R.color.themeColor));
                        helper.setTextColor(R.id.rbli_name,context.getResources().getColor(R.color.themeColor));
                        helper.setTextColor(R.id.rbli_type,context.getResources().getColor(R.color.themeColor));
                        helper.setTextColor(R.id.rbli_amount,context.getResources().getColor(R.color.themeColor));
                        helper.setTextColor(R.id.rbli_amount_name,context.getResources().getColor(R.color.themeColor));
                        helper.setText(R.id.rbli_type, "支出");
                    } else {
                        helper.setTextColor(R.id.rbli_data,context.getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.rbli_name,context.getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.rbli_type,context.getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.rbli_amount,context.getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.rbli_amount_name,context.getResources().getColor(R.color.black));helper.setText(R.id.rbli_type, "收入");
                    }
                    helper.setText(R.id.rbli_amount, Utils.df2().format(writePenBean.getWp_amount_money()));






                    // The source/use name also serves as the key for the icon lookup below.
                    helper.setText(R.id.rbli_name, writePenBean.getWp_source_use());
                    try {
                        // The entry date is first turned into a "yyyy-MM-dd HH:mm" string, and
                        // setTimeData shows only its time. Any exception is swallowed, leaving the
                        // previous text in place.
                        setTimeData(helper.getView(R.id.rbli_data),Utils.getDateTurnString(writePenBean.getWp_data(), "yyyy-MM-dd HH:mm"));
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    // An unknown name returns null here and takes the z_32 fallback.
                    if (hashMap.get(writePenBean.getWp_source_use()) != null) {
                        helper.setImageDrawable(R.id.rbli_circle_image, context.getResources().getDrawable(hashMap.get(writePenBean.getWp_source_use())));
                    } else {
                        helper.setImageDrawable(R.id.rbli_circle_image, context.getResources().getDrawable(R.mipmap.z_32));
                    }


                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickSoundEffectUtils.getInstance(context).PlayClick();
                            // Every sibling under the same header is collected in display order,
                            // so the details screen receives the whole day and can open at the
                            // tapped entry.
                            ArrayList<WritePenBeanEA> writePenBeans = new ArrayList<>();
                            for (int i = 0; i < parent.getSubItems().size(); i++) {
                                RecentBill02Bean subItem = parent.getSubItem(i);
                                WritePenBeanEA writePenBean = subItem.getWritePenBean();
                                writePenBeans.add(writePenBean);
                            }

                            Intent intent = new Intent(context,BillingDetailsActivty.class);
                            intent.putExtra("time",parent.getDate());
                            // Uses the positions captured at bind time, so the index is relative
                            // to the header as it was when this row was bound.
                            intent.putExtra("position",position-parentPosition-1);
                            intent.putExtra("writePenBeans",writePenBeans);
                            context.startActivity(intent);

                        }
                    });
                }
                break;
        }
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm" string into a Calendar and writes only the hour and minute to
     * the view. On a ParseException the stack trace is printed and the text is left unchanged.
     */
    private void setTimeData(TextView textView,String data){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date1 = sdf1.parse(data);
            Calendar calendar1 =Calendar.getInstance();
            calendar1.setTime(date1);
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH)+1;
            int day = calendar1.get(Calendar.DATE);
            int hour = calendar1.get(Calendar.HOUR_OF_DAY);
            int minute = calendar1.get(Calendar.MINUTE);
            // Minutes are zero-padded but hours are not: 9:05 shows as "9:05" and 14:07 as
            // "14:07".
            textView.setText(hour+":"+(minute<10? "0"+minute:minute));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
