/*
 * Shows a list of courses, with the club and course name in each row, and turns a tap on a row
 * into a request to open the tee-box screen. The tapped course is stored in selectedCourse and
 * sent along with the hole count given at construction. The host activity receives the outcome
 * under request code 2.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.TeeBoxActivity;
import com.renratix.outings.objects.CourseListObject;

import java.util.ArrayList;

public class CoursesListRecyclerAdapter extends RecyclerView.Adapter<CoursesListRecyclerAdapter.ItemViewHolder> {

    ArrayList<CourseListObject> mData;
    Activity context;
    /**
     * Passed unchanged to the tee-box screen as "extra_holes".
     */
    int hole;
    /**
     * Holds an empty course object until a row is tapped, so getSelectedCourse returns a default
     * before any selection.
     */
    CourseListObject selectedCourse = new CourseListObject();

    public CoursesListRecyclerAdapter(Activity context, ArrayList<CourseListObject> data,int hole){
        this.context = context;
        this.mData = data;
        this.hole=hole;
    }


    @Override
    public CoursesListRecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_list_item, parent, false);
        return new ItemViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(CoursesListRecyclerAdapter.ItemViewHolder holder, int position) {
        CourseListObject object = mData.get(position);
        holder.clubTitle.setText(object.getClubName());
        holder.courseName.setText(object.getCourseName());
    }

    public CourseListObject getItem (int position){
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.club_title) TextView clubTitle;
        @BindView(R.id.course_name) TextView courseName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding fills clubTitle and courseName from the inflated row before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v){

            // getLayoutPosition gives the row as it is currently laid out, so the course read here
            // matches what the user tapped.
            int pos = getLayoutPosition();
            CoursesListRecyclerAdapter.this.selectedCourse = getItem(pos);
            //Launch TeeBox Activity and send selected course
            Intent courseIntent = new Intent(context, TeeBoxActivity.class);
            courseIntent.putExtra("extra_course", getItem(pos));
            // The result returns to the context activity's onActivityResult with request code 2.
            courseIntent.putExtra("extra_holes",hole);
            ((Activity) context).startActivityForResult(courseIntent,2);


        }
    }

    public CourseListObject getSelectedCourse() {
        return selectedCourse;
    }

}
