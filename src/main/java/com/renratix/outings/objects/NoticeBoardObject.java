/*
 * Holds one notice-board entry with id, title, description, image and start and end times. The
 * description is split on line breaks into two parts: getFirstHalfDesc gives the first two lines
 * and getDescription gives every line after them. Both results, and the title, go through
 * Utils.checkDataValidity before return.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class NoticeBoardObject implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("start_datetime")
    @Expose
    private long startDatetime;
    @SerializedName("end_datetime")
    @Expose
    private long endDatetime;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return Utils.checkDataValidity(title);

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Splitting on the regex \n breaks the text at each newline, and the loop keeps lines from
     * index 2 onward, each followed by "\n". For "A\nB\nC\nD" the result is "C\nD\n"; with three
     * or fewer lines it keeps only what follows the second, so "A\nB" gives "".
     */
    public String getDescription() {
        String[] s = description.split("\\n");
        StringBuilder sb = new StringBuilder();
        if (s != null && s.length > 2) {
            for (int i = 2; i < s.length; i++) {
                sb.append(s[i] + "\n");
            }
        }
        return Utils.checkDataValidity(sb.toString());
    }

    /**
     * For two or more lines it joins the first two with one newline, so "A\nB\nC" gives "A\nB". A
     * one-line description comes back whole.
     */
    public String getFirstHalfDesc() {
        String s[] = description.split("\\n");
        if (s != null && s.length > 1) {
            StringBuilder output = new StringBuilder().append(s[0]);
            output.append("\n" + s[1]);
            return Utils.checkDataValidity(output.toString());
        } else {
            return Utils.checkDataValidity(description.split("\\n")[0]);
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        if (image == null)
            return "http://";
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(long startDatetime) {
        this.startDatetime = startDatetime;
    }

    public long getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(long endDatetime) {
        this.endDatetime = endDatetime;
    }
}
