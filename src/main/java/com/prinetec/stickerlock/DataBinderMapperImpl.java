/*
 * Turns a layout resource id plus an inflated root view into the matching generated data-binding
 * class for five layouts. A static table first maps each layout resource id to a small internal
 * constant. `getDataBinder` then checks the root view's tag against the expected "layout/<name>_0"
 * string before constructing the binding. `getLayoutId` does the reverse lookup from tag to
 * resource id, and `convertBrIdToString` maps binding-resource ids to names. `collectDependencies`
 * adds the base-adapters mapper so its bindings are consulted as well.
 */
package com.prinetec.stickerlock;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.prinetec.stickerlock.databinding.ActivityGallaryBindingImpl;
import com.prinetec.stickerlock.databinding.ActivityPincodeBindingImpl;
import com.prinetec.stickerlock.databinding.ActivityPincodeIntroBindingImpl;
import com.prinetec.stickerlock.databinding.ActivitySettingLockBindingImpl;
import com.prinetec.stickerlock.databinding.LayoutBalloonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because `SparseIntArray.get` returns 0 for a missing key; 0
   * therefore means "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYGALLARY = 1;

  private static final int LAYOUT_ACTIVITYPINCODE = 2;

  private static final int LAYOUT_ACTIVITYPINCODEINTRO = 3;

  private static final int LAYOUT_ACTIVITYSETTINGLOCK = 4;

  private static final int LAYOUT_LAYOUTBALLOON = 5;

  /**
   * Filled once in the static block below; each of the five layouts this mapper can bind has one
   * entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallary, LAYOUT_ACTIVITYGALLARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pincode, LAYOUT_ACTIVITYPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pincode_intro, LAYOUT_ACTIVITYPINCODEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_lock, LAYOUT_ACTIVITYSETTINGLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_balloon, LAYOUT_LAYOUTBALLOON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layout id the lookup yields 0, the `> 0` test fails, and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tagged root view; a null tag throws here, before any tag
      // comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: `R.layout.activity_pincode` maps to 2, so the tag must equal
      // "layout/activity_pincode_0" to get an `ActivityPincodeBindingImpl`; any other tag throws
      // `IllegalArgumentException` with the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLARY: {
          if ("layout/activity_gallary_0".equals(tag)) {
            return new ActivityGallaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINCODE: {
          if ("layout/activity_pincode_0".equals(tag)) {
            return new ActivityPincodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pincode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINCODEINTRO: {
          if ("layout/activity_pincode_intro_0".equals(tag)) {
            return new ActivityPincodeIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pincode_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGLOCK: {
          if ("layout/activity_setting_lock_0".equals(tag)) {
            return new ActivitySettingLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBALLOON: {
          if ("layout/layout_balloon_0".equals(tag)) {
            return new LayoutBalloonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_balloon is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so `views[0]` below is never read out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known layout with a tagged first view ends up
      // returning null; only a null tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unrecognised tags both give 0, matching the "not found" value used by the layout
    // table above.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_balloon_0" yields `R.layout.layout_balloon`.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all"; any other id returns null because `SparseArray.get`
    // returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets bindings defined by the base-adapters library be resolved through this mapper as well.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These static nested holders are initialised on first use, so their tables are built only when
   * `convertBrIdToString` or `getLayoutId` is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_gallary_0", R.layout.activity_gallary);
      sKeys.put("layout/activity_pincode_0", R.layout.activity_pincode);
      sKeys.put("layout/activity_pincode_intro_0", R.layout.activity_pincode_intro);
      sKeys.put("layout/activity_setting_lock_0", R.layout.activity_setting_lock);
      sKeys.put("layout/layout_balloon_0", R.layout.layout_balloon);
    }
  }
}
