/*
 * Keeps three parallel lists, labels and two scores, in ascending order by primary and then
 * secondary score. insertSorted inserts into all three at the same index, so entry i of each list
 * belongs together. The static getters and the iterator expose those lists directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SortedScoreList {

    public final List<String> labels = new ArrayList<>();
    public final List<Double> primaryScores = new ArrayList<>();
    public final List<Double> secondaryScores = new ArrayList<>();

    public static List getSecondaryScores(SortedScoreList list) {
        return list.secondaryScores;
    }

    public static List getLabels(SortedScoreList list) {
        return list.labels;
    }

    public static List getPrimaryScores(SortedScoreList list) {
        return list.primaryScores;
    }

    public final SortedScoreIterator iterator() {
        return new SortedScoreIterator(this, null);
    }

    public final SortedScoreList insertSorted(String label, double primaryScore, double secondaryScore) {
        // Keeps entries ordered by primary score, then by secondary score
        for (int i = 0; i < labels.size(); i++) {
            double p = primaryScores.get(i);
            double s = secondaryScores.get(i);
            // Strict less-than puts a new entry after any existing entry with equal scores, so
            // ties keep insertion order. For example, with (1.0, 2.0) present, inserting (1.0,
            // 1.0) lands at index 0, while inserting (1.0, 2.0) again lands at index 1.
            if (primaryScore < p || (primaryScore == p && secondaryScore < s)) {
                labels.add(i, label);
                primaryScores.add(i, primaryScore);
                secondaryScores.add(i, secondaryScore);
                return this;
            }
        }
        // This is reached when the list is empty or no entry is larger, so the new entry goes
        // last.
        labels.add(label);
        primaryScores.add(primaryScore);
        secondaryScores.add(secondaryScore);
        return this;
    }


}
