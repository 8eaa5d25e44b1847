/*
 * Fills a RecyclerView with auction orders, one row per entry of the list given to setData, and
 * styles each row by its order_progress code. Unpaid rows run a once-a-second payment countdown
 * through MyHandle. That Handler is kept as the pay_time view's tag, so a recycled row reuses its
 * own countdown. Binding and recycling both remove its pending tick before it is pointed at
 * anything else. Row taps reach OnItemClickListener with the position stored in the row's tag, and
 * the action button reaches OnListener with "pay" or "receive".
 */
package com.renteren.trafmarket.android.pager.hyauctionlist;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctionListBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HyAuctionListAdapter extends RecyclerView.Adapter<HyAuctionListAdapter.ViewHolder>
      implements View.OnClickListener {
   /**
    * Kept by reference, so the fragment's later adds and removes on the same list show after
    * notifyDataSetChanged. It must be set before layout, because getItemCount reads its size.
    */
   private List<AuctionListBean.ContentBean> mData;
   private Context mContext;
   private OnItemClickListener mOnItemClickListener = null;
   OnListener onListener;

   public HyAuctionListAdapter(Context context) {
      this.mContext = context;
   }

   //define interface
   public static interface OnItemClickListener {
      void onItemClick(View view, int position);
   }

   public static interface OnListener {
      void btnClick(int pos, String status);
   }

   @Override
   public void onClick(View v) {
      // The tag is the Integer position that onBindViewHolder stored, unboxed here; it is the
      // position from the row's last bind.
      if (mOnItemClickListener != null) {
         //注意这里使用getTag方法获取数据
         mOnItemClickListener.onItemClick(v, (int) v.getTag());
      }
   }

   public void setOnItemClickListener(OnItemClickListener listener) {
      this.mOnItemClickListener = listener;
   }

   @Override public HyAuctionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.auction_list_item, parent, false);
      // holder.itemView is the injected LinearLayout with id itemView, which hides
      // RecyclerView.ViewHolder's own itemView field, so taps are registered on that layout.
      HyAuctionListAdapter.ViewHolder viewHolder = new HyAuctionListAdapter.ViewHolder(view);
      //将创建的View注册点击事件
      viewHolder.itemView.setOnClickListener(this);
      return viewHolder;
   }

   @Override public void onBindViewHolder(HyAuctionListAdapter.ViewHolder holder, final int position) {
      holder.itemView.setTag(position);
      // A rebound row stops the countdown of the order it showed; an unpaid order restarts it
      // below.
      if (holder.pay_time.getTag() != null) {
         ((MyHandle) holder.pay_time.getTag()).removeMessages(1);
      }
      ImageLoaddingUtils.loadImage(mData.get(position).thumbnail_url, holder.detail_image);
      holder.product.setText(mData.get(position).oname);
      //要保留的小数点数(0.00)
      DecimalFormat df = new DecimalFormat("0.00");
      // Prices arrive as numeric strings in hundredths and are divided by 100 before formatting.
      // For example, "12345" gives 123.45, shown as "¥123.45". A null or non-numeric value throws
      // here.
      double dealPrice = Float.valueOf(mData.get(position).transaction_price) / 100.0;
      double marketPrice = Float.valueOf(mData.get(position).market_price) / 100.0;
      String currPriceString = "¥" + df.format(dealPrice);
      String marketPriceString = "¥ " + df.format(marketPrice);

      holder.deal_price.setText(getPriceString("成交价:" + currPriceString));
      holder.market_price.setText(marketPriceString); //设置原价
      holder.market_price.setPaintFlags(holder.market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

      // Progress "10" is an unpaid order. Its deadline is wait_surplus_time plus create_time, each
      // parsed as a long and compared with the clock in epoch milliseconds. The current time goes
      // through a format-and-parse round trip, so it is cut to whole seconds: 12:00:00.750 counts
      // as 12:00:00.000.
      if ("10".equals(mData.get(position).order_progress)) {
         //已获拍
         Long time = Long.valueOf(mData.get(position).wait_surplus_time) + Long.valueOf(mData.get(position).create_time);
         SimpleDateFormat simpleDateFormat =
               new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //如果时间不同格式的，则yyyy-MM-dd HH:mm:ss标准自己改
         Date date = new Date(System.currentTimeMillis());
         Long currentTime = timeStrToMillis(simpleDateFormat.format(date));
         Long payTimeLeft = time - currentTime;
         // A holder's pay_time keeps its MyHandle as its tag. A recycled row reuses that one
         // countdown, rebinding its target and times and restarting it instead of starting another.
         Object tag = holder.pay_time.getTag();
         if (tag == null) {
            // A deadline that has already passed shows zeros and creates no handler, so this row's
            // tag stays null.
            if (payTimeLeft < 0) {
               holder.pay_time.setText(payTimeStyle("0小时0分0秒"));
            } else {
               // A new handler queues its first tick one second ahead and then updates pay_time
               // every second.
               MyHandle handler = new MyHandle(holder.pay_time, mData.get(position).wait_surplus_time, mData.get(position)
                     .create_time);
               holder.pay_time.setTag(handler);
            }
         } else {
            try {
               // There is no restart here: the pending tick was already removed at the top of this
               // method, so an expired row stays at zero.
               if (payTimeLeft < 0) {
                  holder.pay_time.setText(payTimeStyle("0小时0分0秒"));
               } else {
                  MyHandle handler = (MyHandle) tag;
                  handler.setdata(holder.pay_time, mData.get(position).wait_surplus_time, mData.get(position).create_time);
                  holder.pay_time.setTag(handler);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         holder.pay_time.setVisibility(View.VISIBLE);
         holder.bottom_info.setVisibility(View.GONE);
         holder.button.setText(mData.get(position).btns.get(0).title);
         holder.button.setVisibility(View.VISIBLE);
         // The listener captures position as it was at bind time; the fragment looks it up in the
         // list it currently shows.
         holder.button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
               if (onListener != null) {
                  onListener.btnClick(position, "pay");
               }
            }
         });
      } else if ("20".equals(mData.get(position).order_progress)) {
         //待收货
         if (TextUtils.isEmpty(mData.get(position).logistics_progress)) {
            // Progress "20" is awaiting receipt. pay_time is reused for the tracking text and
            // falls back to the waybill number when the progress description is null or empty.
            holder.pay_time.setText("快递单号：" + mData.get(position).logistics_no);
         } else {
            holder.pay_time.setText(mData.get(position).logistics_progress); //待收货的  物流进度描述
         }
         holder.pay_time.setVisibility(View.VISIBLE);
         holder.bottom_info.setVisibility(View.GONE);
         holder.button.setText(mData.get(position).btns.get(0).title);
         holder.button.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
         holder.button.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.list_btn_bg));
         holder.button.setVisibility(View.VISIBLE);
         holder.button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
               if (onListener != null) {
                  onListener.btnClick(position, "receive");
               }
            }
         });
      } else if ("40".equals(mData.get(position).order_progress)) {
         //已完成
         holder.pay_time.setVisibility(View.GONE);
         // Same hundredths conversion as the deal price.
         DecimalFormat format = new DecimalFormat("0.00");
         double transactionPrice = Float.valueOf(mData.get(position).transaction_price) / 100.0;
         String transacPriceString = "¥" + format.format(transactionPrice);
         // Progress "40" is finished. For a transaction_price of "12345" this shows "共1件商品
         // 合计：¥123.45".
         holder.bottom_info.setText("共1件商品 合计：" + transacPriceString);
         holder.bottom_info.setVisibility(View.VISIBLE);
         holder.button.setVisibility(View.GONE);
      }
   }

   /** A row put back in the pool stops its countdown; it starts again when the row is bound. */
   @Override public void onViewRecycled(HyAuctionListAdapter.ViewHolder holder) {
      if (holder.pay_time.getTag() != null) {
         ((MyHandle) holder.pay_time.getTag()).removeMessages(1);
      }
   }

   public void setData(List<AuctionListBean.ContentBean> mData) {
      this.mData = mData;
   }

   @Override public int getItemCount() {
      return mData.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      @InjectView(R.id.detail_image) SimpleDraweeView detail_image;
      @InjectView(R.id.product) TextView product;
      @InjectView(R.id.deal_price) TextView deal_price;
      @InjectView(R.id.market_price) TextView market_price;
      @InjectView(R.id.bottom_info) TextView bottom_info;
      @InjectView(R.id.pay_time) TextView pay_time;
      @InjectView(R.id.itemView) LinearLayout itemView;
      @InjectView(R.id.button) Button button;

      public ViewHolder(View itemView) {
         super(itemView);
         ButterKnife.inject(this, itemView);
      }
   }

   public void setOnListener(OnListener onListener) {
      this.onListener = onListener;
   }

   /**
    * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone and returns -1 when parsing
    * fails, for example on a string with no time part.
    */
   public static Long timeStrToMillis(String timeStr) {
      Long millis = -1L;
      try {
         SimpleDateFormat simpleDateFormat =
               new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //如果时间不同格式的，则yyyy-MM-dd HH:mm:ss标准自己改
         millis = simpleDateFormat.parse(timeStr).getTime();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return millis;
   }

   /**
    * There is one handler per row, created on the binding thread, so its ticks run on that
    * thread's Looper and can update the TextView directly. It keeps only the two time strings and
    * works out the remaining time from the clock on every tick, so a late tick does not make the
    * count drift.
    */
   public class MyHandle extends Handler {

      private TextView tvTime;
      private String waitSurplusTime;
      private String createTime;

      public MyHandle(TextView pay_time, String wait_surplus_time, String create_time) {
         tvTime = pay_time;
         waitSurplusTime = wait_surplus_time;
         this.createTime = create_time;
         sendEmptyMessageDelayed(1, 1000);
      }

      @Override public void handleMessage(Message msg) {
         super.handleMessage(msg);
         try {
            Long time = Long.valueOf(waitSurplusTime) + Long.valueOf(this.createTime);
            SimpleDateFormat simpleDateFormat =
                  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //如果时间不同格式的，则yyyy-MM-dd HH:mm:ss标准自己改
            Date date = new Date(System.currentTimeMillis());
            Long currentTime = timeStrToMillis(simpleDateFormat.format(date));
            // Both times are cut to whole seconds before the subtraction, which gives the seconds
            // left.
            long longTime = time / 1000 - currentTime / 1000;
            // Example: 3725 seconds gives h = 1, min = (3725 % 3600) / 60 = 2 and sec = 125 % 60 =
            // 5, shown as 1小时2分5秒.
            long h = longTime / 3600;
            long min = (longTime % 3600) / 60;
            long sec = (longTime % 3600) % 60;
            tvTime.setText(payTimeStyle(h + "小时" + min + "分" + sec + "秒"));
            // The next tick is queued before the zero check. Once the count is zero or below,
            // removeMessages cancels that tick and the text stays at zeros.
            this.sendEmptyMessageDelayed(1, 1000);
            if (longTime <= 0) {
               tvTime.setText(payTimeStyle("0小时0分0秒"));
               this.removeMessages(1);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      /**
       * Points an existing handler at a rebound row (onBindViewHolder removed its pending tick) and
       * restarts its tick loop with the new times, showing them at once.
       */
      public void setdata(TextView pay_time, String wait_surplus_time, String create_time) {
         this.tvTime = pay_time;
         this.waitSurplusTime = wait_surplus_time;
         this.createTime = create_time;
         sendEmptyMessage(1);
      }
   }

   /**
    * Colours only the numbers of an "…小时…分…秒" string and leaves the prefix and units plain. For
    * "1小时2分5秒", the full text "剩余支付时间：1小时2分5秒" has the colon at 6, 小时 at 8, 分 at 11 and 秒 at 13.
    * The spans therefore cover [7,8), [10,11) and [12,13), which are the 1, the 2 and the 5. Every
    * caller passes this shape.
    */
   public SpannableStringBuilder payTimeStyle(String time) {
      //剩余支付时间：11小时12分12秒
      String shengyuPayTime = "剩余支付时间：";
      String baseStr = shengyuPayTime + time;
      SpannableString sp1 = new SpannableString(baseStr);
      int maohao = baseStr.lastIndexOf("：");
      int miao = baseStr.lastIndexOf("秒");
      int fen = baseStr.lastIndexOf("分");
      int xiaoshi = baseStr.lastIndexOf("小时");
      SpannableStringBuilder style2 = new SpannableStringBuilder(sp1);
      style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_main_color)), maohao + 1,
            xiaoshi, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_main_color)), xiaoshi + 2, fen,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      style2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_main_color)), fen + 1, miao,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      return style2;
   }

   public static String getDateTimeFromMillisecond(Long time) {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss"); //如果时间不同格式的，则yyyy-MM-dd HH:mm:ss标准自己改
      Date date = new Date(time);
      String dateStr = simpleDateFormat.format(date);
      return dateStr;
   }

   /**
    * Sets everything up to and including the first ASCII ':' to 10dp; a full-width '：' is not
    * matched. For "成交价:¥123.45" the index is 3, so the first four characters are shrunk.
    */
   public static SpannableString getPriceString(String data) {
      int index = data.indexOf(":");
      SpannableString sp = new SpannableString(data);
      //给sp的textSize进行修改
      sp.setSpan(new AbsoluteSizeSpan(10, true), 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return sp;
   }
}
