package com.elvivan.scan.function.coupon

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for the coupon offer's @Autowired extras; a missing extra keeps the field's value. */
class `CouponPopActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as CouponPopActivity
    substitute.index = substitute.intent.getIntExtra("index", substitute.index)
    substitute.orderFrom = substitute.intent.getIntExtra("orderFrom", substitute.orderFrom)
  }
}
