/*
 * Checks the router setup done by ServiceLocator.init. Looking up SerializationService by its
 * interface and by its path must give the same service. That service must turn a ClothesBean into
 * JSON and parse it back into an equal object.
 */
package json.service;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_identification.bean.ClothesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.ServiceLocator;

/** C8: the router hands out the JSON service by its type and path; objects go to JSON and back. */
@RunWith(RobolectricTestRunner.class)
public class JsonServiceTest {

    @Test
    public void routerGivesTheJsonServiceThatRoundTripsObjects() {
        // Runs before any ARouter lookup, so the two navigation calls below have a configured
        // router to resolve against.
        ServiceLocator.init(RuntimeEnvironment.getApplication());
        SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
        assertEquals(service, ARouter.getInstance().build("/service/JsonService").navigation());

        ClothesBean suit = new ClothesBean("back.png", "suit.png", 1, "thumb.png", "西装", 10, 20);
        String json = service.object2Json(suit);
        // The parsed bean is a new object, so this passes only if ClothesBean's equals compares
        // its fields and not identity.
        assertEquals(suit, service.parseObject(json, ClothesBean.class));
    }
}
