/*
 * Robolectric tests of the generated view bindings and the dashboard. Each binding is inflated in
 * a plain Activity and checked for a view it must find, bind is shown to fail with the missing
 * view's resource name, and the launcher screen is shown to use its binding's root as content.
 */
package app.dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void eachBindingInflatesItsLayoutAndFindsItsViews() {
        // A bare Activity gives a themed context for inflating without starting any app screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DashboardNineBinding nine = DashboardNineBinding.inflate(inflater);
        assertNotNull(nine.textureView);
        assertNotNull(FourteenDashboardBinding.inflate(inflater).connectionsGrid);
        assertNotNull(FragmentEighteenDashboardBinding.inflate(inflater).connectionsGrid);
        assertNotNull(SixteenDashboardBinding.inflate(inflater).trailerIcon);
        assertNotNull(PurpleDashboardBinding.inflate(inflater).tickerText);
        MovieSeriesListBinding list = MovieSeriesListBinding.inflate(inflater);
        // In these two layouts the root view is itself the bound view, so getRoot and the field
        // are the same object.
        assertSame(list.getRoot(), list.browseFrame);
        assertNotNull(list.listRecycler);
        SevenDashboardTextBinding tile = SevenDashboardTextBinding.inflate(inflater);
        assertSame(tile.getRoot(), tile.rootContainer);
        assertNotNull(StreamFormatSettingsBinding.inflate(inflater).recyclerSf);
    }

    @Test
    public void bindReportsTheMissingViewById() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            StreamFormatSettingsBinding.bind(new FrameLayout(activity));
            fail();
        } catch (NullPointerException e) {
            // An empty FrameLayout holds none of the layout's views; the message names
            // frame_player_selection by its full resource name.
            assertEquals("Missing required view with ID: "
                    + activity.getResources().getResourceName(R.id.frame_player_selection), e.getMessage());
        }
    }

    @Test
    public void launcherShowsThePurpleDashboard() {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.ll_livetv));
        // The binding's root must sit directly under the window's content frame, meaning it was
        // set as the content view.
        assertSame(activity.binding.getRoot().getParent(), activity.findViewById(android.R.id.content));
    }
}
