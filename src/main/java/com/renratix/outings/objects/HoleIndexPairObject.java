/*
 * Pairs a hole with an int index so a list of pairs can be sorted by the hole's getHandicapM()
 * value while each keeps its index.
 */
package com.renratix.outings.objects;

public class HoleIndexPairObject  implements Comparable<HoleIndexPairObject>{
    HoleObject hole;
    int index;

    public HoleIndexPairObject(HoleObject hole, int index) {
        this.hole = hole;
        this.index = index;
    }

    public HoleObject getHole() {
        return hole;
    }

    public void setHole(HoleObject hole) {
        this.hole = hole;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int compareTo(HoleIndexPairObject o) {
        // Ascending order by subtraction: values 3 and 7 give -4, so the pair with 3 sorts first.
        return this.getHole().getHandicapM() - o.getHole().getHandicapM();
    }
}
