/*
 * Shows a purchase confirmation screen for one course and carries the order through payment.
 * onCreate reads the order mode and course id from the intent, registers LiveData observers on
 * ConfirmPayViewModel, then has it load the course that fills the cover, title and prices. The pay
 * button opens PayTypeFragment; the chosen channel goes to createOrder, its charge starts a Ping++
 * payment, success calls payOrder, and a confirm result sends the user home. The plus and minus
 * buttons edit the view model's count.
 */
package com.obsara.haoqi.pay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsara.haoqi.R;
import com.obsara.haoqi.api.response.ConfirmOrderResult;
import com.obsara.haoqi.api.response.CreateOrderResult;
import com.obsara.haoqi.common.BaseActivity;
import com.obsara.haoqi.paging.Navigator;
import com.obsara.haoqi.paging.ViewUtilsKt;
import com.obsara.haoqi.vo.OrderCourse;
import com.pingplusplus.android.Pingpp;

import dagger.android.AndroidInjection;

import java.util.HashMap;

public final class ConfirmPayActivity extends BaseActivity implements View.OnClickListener{

  /**
   * Sole instance of Launcher, whose constructor is private; callers start this screen through it.
   */
  public static final Launcher launcher = new ConfirmPayActivity.Launcher();

  /**
   * Read in onCreate right after AndroidInjection.inject(this), so it must be set by then or
   * ViewModelProviders cannot build the view model.
   */
  public ViewModelProvider.Factory viewModelFactory ;
  private ConfirmPayViewModel viewModel;
  /**
   * Maps view ids to views; created lazily by findCachedView and never cleared.
   */
  private HashMap viewCache;

  /**
   * Static accessor the anonymous observers and the pay-channel listener use to reach the view
   * model.
   */
  public static final ConfirmPayViewModel getViewModel(ConfirmPayActivity activity) {
    return activity.viewModel;
  }

  public static final void renderPriceFor(ConfirmPayActivity activity, int price, String priceLabel) {
    activity.renderPrice(price, priceLabel);
  }

  /**
   * Writes the total into text_total_price. The price is in hundredths, so 2590 becomes 25.9
   * formatted through the cny_prefix string; two spaces and the label follow, with only the label
   * greyed and shrunk to 60 percent.
   */
  private void renderPrice(int price, String priceLabel) {
    TextView textTotalPrice = (TextView)this.findCachedView(R.id.text_total_price);
    SpannableStringBuilder builder = new SpannableStringBuilder();
    String priceText = this.getString(R.string.cny_prefix, new Object[]{price / 100.0F });

    builder.append(priceText);
    builder.append("  ");
    Object[] spans = new Object[]{ new ForegroundColorSpan(Color.parseColor("#999999")), new RelativeSizeSpan(0.6F)};
    int start = builder.length();
    builder.append(priceLabel);

    for (Object span : spans) {
      // Both spans run from the label's start to the end of the text, so the price part keeps its
      // normal style.
      builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    textTotalPrice.setText(new SpannedString(builder));
  }

  @Override
  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 支付页面返回处理
    super.onActivityResult(requestCode, resultCode, data);

    // Only the Ping++ payment request is handled; a null intent or any pay_result other than
    // "success" ends here without touching the view model.
    if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
      if (data != null) {
        // 支付结果，success 支付成功
        String result = data.getExtras().getString("pay_result");
        String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
        String extraMsg = data.getExtras().getString("extra_msg"); // 其他额外参数
        if ("success".equals(result)) {
          // The view model's confirm result from this call is what the observer in onCreate turns
          // into navigation home.
          viewModel.payOrder();
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    Integer id = v != null ? v.getId() : null;
    MutableLiveData<Integer> count;
    int newCount;

    if (id == null || id.intValue() != R.id.btn_count_increase) {
        if (id == null || id.intValue() != R.id.btn_count_decrease) {
            if (id == null || id.intValue() != R.id.btn_pay) {
                return;
            }
            // The picker reports the chosen channel. Order (default 1) and courseId are read again
            // from the intent, and createOrder's result reaches the observer registered in
            // onCreate.
            PayTypeFragment.Companion.newInstance(new PayTypeFragment.PayChannelListener() {
                @Override
                public void onChannelSelected(String payChannel) {
                  final int order = getIntent().getIntExtra("order", 1);
                  ConfirmPayViewModel model = getViewModel(ConfirmPayActivity.this);
                  String courseId = getIntent().getStringExtra("courseId");
                  model.createOrder(courseId, order, payChannel);
                }
            }).show(this.getSupportFragmentManager(), "pay_channel");
            return;
        }
        // There is no lower bound here; the count observer disables this button at 1, so a count
        // of 2 drops to 1 and minus then greys out. getValue() must not be null, or intValue()
        // throws.
        count = viewModel.getCount();
        newCount = viewModel.getCount().getValue().intValue() - 1;
    }
    else{
        count = viewModel.getCount();
        newCount = viewModel.getCount().getValue().intValue() + 1;
    }
    count.setValue(Integer.valueOf(newCount));
  }


  @Override
  protected void onCreate( Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidInjection.inject(this);

    setContentView(R.layout.activity_confirm_pay);
    final int order = this.getIntent().getIntExtra("order", 1);
    // ViewModelProviders keeps the same view model across configuration changes, so the count and
    // results survive rotation.
    this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(ConfirmPayViewModel.class);

    LiveData<OrderCourse> orderCourse = this.viewModel.getOrderCourse();
    orderCourse.observe(this, new Observer<OrderCourse>() {
      @Override
      public final void onChanged( OrderCourse course) {
        if(course != null) {
          ImageView imgCourse = (ImageView)ConfirmPayActivity.this.findCachedView(R.id.img_course);
          String cover = course.getCover();
          Drawable placeholder = ContextCompat.getDrawable(ConfirmPayActivity.this, R.drawable.order_course_placeholder);
          // mask 12: the boolean and int arguments take loadImage's default values
          ViewUtilsKt.loadImage$default(imgCourse, cover, placeholder, false, 0, 12, null);
          TextView textCourseTitle = (TextView)ConfirmPayActivity.this.findCachedView(R.id.text_course_title);
          textCourseTitle.setText(course.getTitle());
          // Unit price shown under the title: the group price for order 2 and the single price for
          // every other mode.
          int price = order == 2 ? course.getPrice().getGroup() : course.getPrice().getSingle();
          TextView textCoursePrice = (TextView)ConfirmPayActivity.this.findCachedView(R.id.text_course_price);
          String priceText = ConfirmPayActivity.this.getString(R.string.cny_prefix, new Object[]{ price / 100.0F});

          textCoursePrice.setText(priceText);
          int total;
          String label;

          // 1 uses the single price, 2 the group price, and 3 the single price times count, with a
          // null count treated as 1 (3000 × 3 = 9000). Any other mode returns and leaves the total
          // unset.
          switch(order) {
            case 1:
              total = course.getPrice().getSingle();
              label = ConfirmPayActivity.this.getString(R.string.direct_buy);
              break;
            case 2:
              total = course.getPrice().getGroup();
              label = ConfirmPayActivity.this.getString(R.string.group_buy);
              break;
            case 3:
              Integer count = ConfirmPayActivity.getViewModel(ConfirmPayActivity.this).getCount().getValue();
              total = course.getPrice().getSingle() * (count == null ? 1 : count.intValue());
              label = ConfirmPayActivity.this.getString(R.string.gift_buy);
              break;
            default:
              return;
          }

          ConfirmPayActivity.renderPriceFor(ConfirmPayActivity.this, total, label);
        }

      }
    });

    this.viewModel.getCount().observe(this, new Observer<Integer>() {
      @Override
      public final void onChanged(Integer count) {
        if(count != null) {
          TextView buyCountView = (TextView)ConfirmPayActivity.this.findCachedView(R.id.buy_count_view);
          buyCountView.setText(String.valueOf(count.intValue()));
          ImageView btnCountDecrease = (ImageView)ConfirmPayActivity.this.findCachedView(R.id.btn_count_decrease);
          // Minus is usable only above 1, which keeps button-driven counts at 1 or more.
          btnCountDecrease.setEnabled(count.intValue() > 1);
          // Before the course loads, only the number and button change. Afterwards the total is
          // the single price × count under the gift label, whatever the order mode.
          OrderCourse course = ConfirmPayActivity.getViewModel(ConfirmPayActivity.this).getOrderCourse().getValue();
          if(course != null) {
            int price = course.getPrice().getSingle() * count.intValue();
            String label = ConfirmPayActivity.this.getString(R.string.gift_buy);
            ConfirmPayActivity.renderPriceFor(ConfirmPayActivity.this, price, label);
          }

        }
      }
    });

    this.viewModel.getCreateOrderResult().observe(this, new Observer<CreateOrderResult>() {
      @Override
      public final void onChanged(CreateOrderResult result) {
        if (result != null) {
          // Hands the order's charge to Ping++, whose outcome comes back through onActivityResult
          // with REQUEST_CODE_PAYMENT.
          Pingpp.createPayment(ConfirmPayActivity.this, result.getPingCharge());
        }
      }
    });

    this.viewModel.getConfirmOrderResult().observe(this, new Observer<ConfirmOrderResult>() {
      @Override
      public final void onChanged(ConfirmOrderResult result) {
        if (result != null) {
          // mask 8: the last boolean argument takes its default value
          Navigator.startHome$default(Navigator.instance, ConfirmPayActivity.this, true, R.id.classroom, false, 8, null);
          ConfirmPayActivity.this.finish();
        }
      }
    });

    ((Toolbar)this.findCachedView(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            ConfirmPayActivity.this.onBackPressed();
        }
    });
    Group buyCountGroup = (Group)this.findCachedView(R.id.buy_count_group);
    // The quantity controls appear only for order mode 3, and the ticket group is always hidden.
    buyCountGroup.setVisibility(order == 3 ? View.VISIBLE : View.GONE);
    Group buyTicketGroup = (Group)this.findCachedView(R.id.buy_ticket_group);
    buyTicketGroup.setVisibility(View.GONE);
    ((ImageView)this.findCachedView(R.id.btn_count_increase)).setOnClickListener(this);
    ((ImageView)this.findCachedView(R.id.btn_count_decrease)).setOnClickListener(this);
    ((Button)this.findCachedView(R.id.btn_pay)).setOnClickListener(this);

    String courseId = this.getIntent().getStringExtra("courseId");
    // Starts the course load last, once every observer above is registered.
    this.viewModel.loadOrderCourse(courseId);
  }

  /**
   * Builds the intent with the "order" and "courseId" extras that onCreate and the pay listener
   * read back; order 1, 2 or 3 selects the pricing mode.
   */
  public static final class Launcher {
    public final void start( Context context,  int order,  String courseId) {
      Intent intent = new Intent(context, ConfirmPayActivity.class);
      intent.putExtra("order", order);
      intent.putExtra("courseId", courseId);
      context.startActivity(intent);
    }

    private Launcher() {
    }

  }
}
