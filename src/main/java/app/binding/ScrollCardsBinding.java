package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.card.MaterialCardView;

/**
 * Scroll view with two sections, five cards and six rows; fields are declared alphabetically, not
 * in layout order.
 */
public final class ScrollCardsBinding {

    public final MaterialCardView cardFive;

    public final MaterialCardView cardFour;

    public final MaterialCardView cardOne;

    public final MaterialCardView cardThree;

    public final MaterialCardView cardTwo;

    public final LinearLayout rowFive;

    public final LinearLayout rowFour;

    public final LinearLayout rowOne;

    public final LinearLayout rowSix;

    public final LinearLayout rowThree;

    public final LinearLayout rowTwo;

    public final ScrollView scrollView;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    /**
     * Arguments follow layout order: both sections, card one, rows one to three, cards two and
     * three, rows four to six, then cards four and five. Cards and rows repeat types, so a shifted
     * argument still compiles.
     */
    public ScrollCardsBinding(ScrollView scrollView,
                              LinearLayout sectionOne,
                              LinearLayout sectionTwo,
                              MaterialCardView cardOne,
                              LinearLayout rowOne,
                              LinearLayout rowTwo,
                              LinearLayout rowThree,
                              MaterialCardView cardTwo,
                              MaterialCardView cardThree,
                              LinearLayout rowFour,
                              LinearLayout rowFive,
                              LinearLayout rowSix,
                              MaterialCardView cardFour,
                              MaterialCardView cardFive) {
        this.scrollView = scrollView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.cardOne = cardOne;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
    }
}
