package couponpop;

import com.elvivan.scan.function.coupon.CouponPopActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry point for CouponPopActivity; its Hilt base casts the generated component to this type.
 */
@OriginatingElement(
        topLevelClass = CouponPopActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CouponPopComponent {
    void inject(CouponPopActivity couponPopActivity);
}
