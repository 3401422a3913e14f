// Small working replacement of androidx.viewbinding (not served here): the interface the view
// bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
