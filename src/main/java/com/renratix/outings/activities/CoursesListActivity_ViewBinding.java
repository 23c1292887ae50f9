/*
 * Binds the course list screen's toolbar, search box and list into the activity's fields by id,
 * and nulls them on unbind. When no root is given, it searches the window's decor view. Each
 * lookup throws if the id is missing or the view class differs, and a second unbind throws because
 * the stored activity is cleared first.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class CoursesListActivity_ViewBinding implements Unbinder {
  private CoursesListActivity target;

  public CoursesListActivity_ViewBinding(CoursesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursesListActivity_ViewBinding(CoursesListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchCourseEditText, "field 'searchEditText'", AppCompatEditText.class);
    target.courseRecyclerView = Utils.findRequiredViewAsType(source, R.id.courseRecyclerView, "field 'courseRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoursesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.courseRecyclerView = null;
  }
}
