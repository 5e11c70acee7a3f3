/*
 * Describes one step of a guide overlay: it inflates the document guide layout and positions it
 * with fixed anchor 2, fit position 32 and no offsets.
 */
package guide.document;

import com.binioter.guideview.Component;

import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.scan.databinding.LayoutGuideDocumentBinding;

public class DocumentGuidePage implements Component {
    @Override
    public View getView(LayoutInflater layoutInflater) {
        // Inflates without a parent, so a new detached view is returned each call.
        return LayoutGuideDocumentBinding.inflate(layoutInflater, null, false).getRoot();
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
