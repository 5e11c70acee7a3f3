package marker2;

import tags.Tagged;

/** 描述：标记  */
@Tagged
public interface Marker2 {
}
