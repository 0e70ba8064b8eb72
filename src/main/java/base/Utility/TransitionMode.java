/*
 * Builds text fragments for a video filter graph that slide one or more overlay inputs across a
 * base input [0]. They use the overlay filter's expression syntax, where W and H are the base
 * frame's size, w and h the overlay's, and t the stream time. The integer constants select a path,
 * and getTransitionValueByMode turns a path, a pass type, timing and extra travel margins into one
 * overlay stage or a chain of stages. Each moving stage is switched on by an enable window over
 * mod(t, period), so the motion repeats every period. Chained stages pass their result to the next
 * through intermediate labels created inside the fragment.
 */
package base.Utility;

/**
 * The mode codes are plain ints from 0 to 10, matched by the switch in getTransitionValueByMode;
 * any other int yields null there.
 */
public class TransitionMode {
    /**
     * DEFAULT places the overlay once at a fixed position with no timing, so the timing, size and
     * transitiontype arguments have no effect for it.
     */
    public static final int DEFAULT = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    /**
     * The four DIAGONAL codes move along both axes at once, with the travel stretched beyond the
     * frame edges by basewidth and baseheight.
     */
    public static final int DIAGONALLEFT = 5;
    public static final int DIAGONALRIGHT = 6;
    public static final int DIAGONALBOTTOMLEFT = 7;
    public static final int DIAGONALBOTTOMRIGHT = 8;
    public static final int ZIGZAG = 9;
    public static final int ZIGZAGREVERSE = 10;
    /**
     * Every call overwrites delay and time from startDelay and slideDuration before anything is
     * derived from them, so the initial 8 never reaches a returned string.
     */
    private static int delay;
    /**
     * Holds the slide duration for the current call; every speed below is a travel distance
     * divided by it or by a share of it. Zero or negative values are not checked and are written
     * into the expressions as they are.
     */
    private static int time = 8;
    /**
     * mode picks the path; transitiontype 1 gives one pass per cycle, any other value the
     * in-and-out double pass. startDelay is the delay and slideDuration the slide time, both in the
     * same units as the stream time t. The caller must define the input labels: [0] and [scale]
     * always, plus [scale2] for a double pass, [scale2] and [scale3] for a single zigzag, and
     * [scale2] through [scale6] for a double zigzag. The returned fragment ends without an output
     * label.
     */
    public static String getTransitionValueByMode(int mode, int transitiontype,float basexpos,float baseypos,int startDelay,int slideDuration, int basewidth, int baseheight) {
        // The fields are set first because every derived timing below and every returned string
        // reads the fields rather than the parameters.
        delay = startDelay;
        time = slideDuration;
        // single pass: wait for the delay, then slide across once per cycle
        int cycle = time + delay;
        // double pass: slide in, wait, then slide back out
        int doubleCycle = time * 2 + delay * 2;
        // Being a float, it prints with a decimal point in the double-pass strings, so 8 becomes
        // 8.0, while the single-pass strings print the int time as 8.
        float slideTime = time;
        // End of the slide-in window within a double cycle. With delay 2 and time 8, doubleCycle
        // is 20 and slideInEnd is 10, so the in stage shows while 2 <= mod(t,20) < 10.
        float slideInEnd = delay + slideTime;
        // With delay 2 and time 8 this is 12, after a second wait of length delay. The out stage
        // then runs from 12 until mod(t,20) wraps at 20, which again lasts time.
        float slideOutStart = delay * 2 + slideTime;
        // zigzag timing: vertical moves share 60% of the time, the diagonal moves get the rest
        float verticalPart = time * 0.6F;
        // A pass has two vertical legs that share 60% of time. With time 10, verticalPart is 6,
        // verticalTime is 3 and diagonalTime is 4.
        float verticalTime = verticalPart / 2.0F;
        float diagonalTime = time - verticalPart;
        // Leg end times accumulate along one double cycle. With delay 2 and time 10 they are
        // firstEnd 5, secondEnd 9, thirdEnd 14, fourthEnd 17, fifthEnd 21 and sixthEnd 24.
        float firstEnd = delay + verticalTime;
        float secondEnd = firstEnd + diagonalTime;
        // thirdEnd adds a delay after the third leg. In a double pass, the third stage therefore
        // stays enabled for verticalTime plus delay while its y keeps moving past the frame edge,
        // holding the overlay out of sight before the return legs. In a single pass, cycle equals
        // secondEnd plus verticalTime up to float rounding, so mod(t,cycle) never reaches thirdEnd
        // and the third leg ends when the cycle wraps.
        float thirdEnd = secondEnd + verticalTime + delay;
        float fourthEnd = thirdEnd + verticalTime;
        float fifthEnd = fourthEnd + diagonalTime;
        // The legs add up to 2*delay + 2*time, so up to float rounding sixthEnd equals doubleCycle
        // (24 in the example) and the sixth leg ends as the double cycle wraps.
        float sixthEnd = fifthEnd + verticalTime;
        switch (mode) {
            case DEFAULT:
                // A single overlay stage with constant coordinates; the floats print with a
                // decimal point, for example x=10.0.
                return "[0][scale]overlay=x=" + basexpos + ":y=" + baseypos;
            // Moves from the top-left corner to the bottom-right. Over the travel W+w+basewidth, x
            // goes from -(w + basewidth/2) to W + basewidth - basewidth/2, overshooting each edge
            // by about half of basewidth. basewidth/2 is integer division, so 101 gives 50. y
            // works the same way with H, h and baseheight.
            case DIAGONALLEFT:
                // Type 1 emits one stage, enabled while mod(t,cycle) exceeds delay; with delay 2
                // and time 8, mod(t-2,10) runs from 0 toward 8 and carries the overlay over the
                // whole travel. Any other type chains two stages through [scale1]: the in stage
                // moves along the path, then the out stage on [scale2] retraces the same line in
                // reverse. The out stage's first enable factor, mod(t,doubleCycle) < doubleCycle,
                // holds for any positive doubleCycle, so only the slideOutStart bound limits it.
                if (transitiontype==1)
                    return "[0][scale]overlay=enable = 'lt(' "+delay+" ',mod(t,"+cycle+" ))':" +
                            "x ='0+((W+w+"+basewidth+")/'"+time+"')*mod(t-' "+delay+" '," +
                            "" +cycle+")-(w+"+basewidth/2+")':y='0+((H+h+"+baseheight+")/'"+time+"')*mod(t-' "+delay+" '," +
                                "" +cycle+")-(h+"+baseheight/2+")' ";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+slideInEnd+") * lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x ='0+((W+w+"+basewidth+")/'"+slideTime+"')*mod(t-' "+delay+" '," +
                            ""+slideInEnd+")-(w+"+basewidth/2+")':y='0+((H+h+"+baseheight+")/'"+slideTime+"')*mod(t-' "+
                            ""+delay+" '," +
                            ""+slideInEnd+")-(h+"+baseheight/2+")'[scale1];"+
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+doubleCycle+")" +
                            "*lte("+slideOutStart+",mod(t,"+doubleCycle+"))':" +
                            "x ='0-((W+w+"+basewidth+")/'"+slideTime+"')*mod(t-' "+slideOutStart+" '," +doubleCycle+")+(W+"+basewidth/2+")':" +
                            "y='0-((H+h+"+baseheight+")/'"+slideTime+"')*mod(t-' "+slideOutStart+" '," +doubleCycle+")+(H+"+baseheight/2+")'";
            // Moves from the top-right corner to the bottom-left: x starts at W + basewidth/2 and
            // falls by W+w+basewidth over the slide, while y rises as in DIAGONALLEFT. The double
            // pass returns along the same line.
            case DIAGONALRIGHT:
                if (transitiontype==1)
                    return "[0][scale]overlay=enable = 'lt(' "+delay+" ',mod(t,"+cycle+" ))':" +
                            "x ='0-((W+w+"+basewidth+")/'"+time+"')*mod(t-' "+delay+" '," +
                            "" +cycle+")+(W+"+basewidth/2+")':y='0+((H+h+"+baseheight+")/'"+time+"')*mod(t-' "+delay+" '," +
                            "" +cycle+")-(h+"+baseheight/2+")'";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+slideInEnd+") * lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x ='0-((W+w+"+basewidth+")/'"+slideTime+"')*mod(t-' "+delay+" '," +
                            ""+slideInEnd+")+(W+"+basewidth/2+")':y='0+((H+h+"+baseheight+")/'"+slideTime+"')*mod(t-' "+
                            ""+delay+" '," +
                            ""+slideInEnd+")-(h+"+baseheight/2+")'[scale1];"+
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+doubleCycle+")" +
                            "*lte("+slideOutStart+",mod(t,"+doubleCycle+"))':" +
                            "x ='0+((W+w+"+basewidth+")/'"+slideTime+"')*mod(t-' "+slideOutStart+" '," +doubleCycle+")-(w+"+basewidth/2+")':" +
                            "y='0-((H+h+"+baseheight+")/'"+slideTime+"')*mod(t-' "+slideOutStart+" '," +doubleCycle+")+(H+"+baseheight/2+")'";
            // Moves from the bottom-right corner to the top-left, with x and y falling from W +
            // basewidth/2 and H + baseheight/2.
            case DIAGONALBOTTOMRIGHT:
                if (transitiontype==1)
                    return "[0][scale]overlay=enable = 'lt(' "+delay+" ',mod(t,"+cycle+" ))':" +
                            "x='0-((W+w+"+basewidth+")/'"+time+"')*mod(t-' "+delay+" '," +
                            "" +cycle+")+(W+"+basewidth/2+")'" +
                            ":y='0-((H+h+"+baseheight+")/'"+time+"')*mod(t-' "+delay+" '," +
                            "" +cycle+")+(H+"+baseheight/2+")'";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+slideInEnd+") * lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x ='0-((W+w+"+basewidth+")/'"+slideTime+"')*mod(t-' "+delay+" '," +
                            ""+slideInEnd+")+(W+"+basewidth/2+")':y='0-((H+h+"+baseheight+")/'"+slideTime+"')*mod(t-' "+
                            ""+delay+" '," +
                            ""+slideInEnd+")+(H+"+baseheight/2+")'[scale1];"+
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+doubleCycle+")" +
                            "*lte("+slideOutStart+",mod(t,"+doubleCycle+"))':" +
                            "x ='0+((W+w+"+basewidth+")/'"+slideTime+"')*mod(t-' "+slideOutStart+" '," +doubleCycle+")-(w+"+basewidth/2+")':" +
                            "y='0+((H+h+"+baseheight+")/'"+slideTime+"')*mod(t-' "+slideOutStart+" '," +doubleCycle+")-(h+"+baseheight/2+")'";
            // Moves from the bottom-left corner to the top-right: x rises from -(w + basewidth/2)
            // while y falls from H + baseheight/2.
            case DIAGONALBOTTOMLEFT:
                if (transitiontype==1)
                    return "[0][scale]overlay=enable = 'lt(' "+delay+" ',mod(t,"+cycle+" ))':" +
                            "x='0+((W+w+"+basewidth+")/'"+time+"')*mod(t-' "+delay+" '," +
                            "" +cycle+")-(w+"+basewidth/2+")'" +
                            ":y='0-((H+h+"+baseheight+")/'"+time+"')*mod(t-' "+delay+" '," +
                            "" +cycle+")+(H+"+baseheight/2+")'";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+slideInEnd+") * lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x ='0+((W+w+"+basewidth+")/'"+slideTime+"')*mod(t-' "+delay+" '," +
                            ""+slideInEnd+")-(w+"+basewidth/2+")':y='0-((H+h+"+baseheight+")/'"+slideTime+"')*mod(t-' "+
                            ""+delay+" '," +
                            ""+slideInEnd+")+(H+"+baseheight/2+")'[scale1];"+
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+doubleCycle+")" +
                            "*lte("+slideOutStart+",mod(t,"+doubleCycle+"))':" +
                            "x ='0-((W+w+"+basewidth+")/'"+slideTime+"')*mod(t-' "+slideOutStart+" '," +doubleCycle+")+(W+"+basewidth/2+")':" +
                            "y='0+((H+h+"+baseheight+")/'"+slideTime+"')*mod(t-' "+slideOutStart+" '," +doubleCycle+")-(h+"+baseheight/2+")'";
            // A horizontal slide at fixed y = baseypos with no basewidth margin. In a single pass
            // with delay 2 and time 8, mod(t-2,10) is 0 at t = 2, giving x = -w just off the left
            // edge, and it nears 8 as t nears 10, bringing x toward W just off the right edge.
            case LEFT:
                if (transitiontype==1)
                    return "[0][scale]overlay=enable = 'lt(' "+delay+" ',mod(t,"+cycle+" ))':" +
                            " x = '0+((W+w)/'"+time+"')*mod(t-' "+delay+" '," +
                            ""+cycle+")-w': y = '"+baseypos+"' ";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+slideInEnd+") * lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x='0+((W+w)/"+slideTime+")*mod(t-"+delay+"," +
                            ""+slideInEnd+")-w':y='"+baseypos+"'[scale1];"+
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+doubleCycle+")" +
                            "*lte("+slideOutStart+",mod(t,"+doubleCycle+"))':" +
                            "x='0-((W+w)/"+slideTime+")*mod(t-"+slideOutStart+","+doubleCycle+")+W':y='"+baseypos+"'";
            // A vertical slide at fixed x = basexpos, from y = -h above the frame down to y = H
            // below it; the double pass's out stage climbs back from H to -h.
            case TOP:
                if (transitiontype==1)
                    return "[0][scale]overlay=enable = 'lt(' "+delay+" ',mod(t,"+cycle+" ))':" +
                            " x = '"+basexpos+"': y = '0+((H+h)/'"+time+"')*mod(t-' "+delay+" '," +
                            ""+cycle+")-h' ";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+slideInEnd+") * lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x='"+basexpos+"':y='0+((H+h)/"+slideTime+")*mod(t-"+delay+"," +
                            ""+slideInEnd+")-h'[scale1];"+
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+doubleCycle+")" +
                            "*lte("+slideOutStart+",mod(t,"+doubleCycle+"))':" +
                            "x='"+basexpos+"':y='0-((H+h)/"+slideTime+")*mod(t-"+slideOutStart+","+doubleCycle+")+H'";

            // The mirror of TOP: y falls from H to -h, and the double pass's out stage drops back
            // from -h to H.
            case BOTTOM:
                if (transitiontype==1)
                    return "[0][scale]overlay=enable = 'lt(' "+delay+" ',mod(t,"+cycle+" ))':" +
                            " x = '"+basexpos+"': y = '0-((H+h)/'"+time+"')*mod(t-' "+delay+" '," +
                            ""+cycle+")+H' ";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+slideInEnd+") * lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x='"+basexpos+"':y='0-((H+h)/"+slideTime+")*mod(t-"+delay+"," +
                            ""+slideInEnd+")+H'[scale1];"+
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+doubleCycle+")" +
                            "*lte("+slideOutStart+",mod(t,"+doubleCycle+"))':" +
                            "x='"+basexpos+"':y='0+((H+h)/"+slideTime+")*mod(t-"+slideOutStart+","+doubleCycle+")-h'";
            // The mirror of LEFT: x falls from W to -w at y = baseypos, and the double pass's out
            // stage returns from -w to W.
            case RIGHT:
                if (transitiontype==1)
                    return "[0][scale]overlay=enable = 'lt(' "+delay+" ',mod(t,"+cycle+" ))':" +
                            " x = '0-((W+w)/'"+time+"')*mod(t-' "+delay+" '," +
                            ""+cycle+")+W': y = '"+baseypos+"' ";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+slideInEnd+") * lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x='0-((W+w)/"+slideTime+")*mod(t-"+delay+"," +
                            ""+slideInEnd+")+W':y='"+baseypos+"'[scale1];"+
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+doubleCycle+")" +
                            "*lte("+slideOutStart+",mod(t,"+doubleCycle+"))':" +
                            "x='0+((W+w)/"+slideTime+")*mod(t-"+slideOutStart+","+doubleCycle+")-w':y='"+baseypos+"'";
            // Stages chain [0][scale] into [scale1], then [scale2] into [scale4], then [scale3] on
            // top, with one input label per leg. Leg one, at x = 0, climbs from H to -h. Leg two
            // crosses diagonally from -(w + basewidth/2), -(h + baseheight/2) to the opposite
            // corner. Leg three, at x = W-w, climbs again. The double pass chains six stages
            // through [scale7] to [scale11], and legs four to six go down the right side,
            // diagonally up to the left, then down the left side.
            case ZIGZAGREVERSE:
                // up from the bottom, diagonally down to the right, then back up on the right side
                if (transitiontype==1)
                    return "[0][scale]overlay=enable='lt(mod(t,"+cycle+")," +
                            ""+firstEnd+")*lte("+delay+",mod(t,"+cycle+"))':" +
                            "x='0':y='0-((H+h)/"+verticalTime+")*mod(t-"+delay+"," +
                            ""+cycle+")+H'[scale1];" +
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+cycle+"),"+secondEnd+")" +
                            "*lte("+firstEnd+",mod(t,"+cycle+"))':" +
                            "x='0+((W+w+"+basewidth+")/"+diagonalTime+")*mod(t-"+firstEnd+"," +
                            ""+cycle+")-(w+"+basewidth/2+")':" +
                            "y='0+((H+h+"+baseheight+")/"+diagonalTime+")*mod(t-"+firstEnd+"," +
                            ""+cycle+")-(h+"+baseheight/2+")'[scale4];" +
                            "[scale4][scale3]overlay=enable='lt(mod(t,"+cycle+")," +
                            ""+thirdEnd+")" +
                            "*lte("+secondEnd+",mod(t,"+cycle+"))':" +
                            "x='0+(W-w)':y='0-((H+h)/"+verticalTime+")*mod(t-"+secondEnd+"," +
                            ""+cycle+")+H'";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+firstEnd+")*lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x='0':y='0-((H+h)/"+verticalTime+")*mod(t-"+delay+"," +
                            ""+doubleCycle+")+H'[scale7];"+
                            "[scale7][scale2]overlay=enable='lt(mod(t,"+doubleCycle+"),"+secondEnd+")*lte("+firstEnd+",mod(t,"+doubleCycle+"))':x='0+((W+w+"+basewidth+")/"+diagonalTime+")*mod(t-"+firstEnd+"," +
                            ""+doubleCycle+")-(w+"+basewidth/2+")':y='0+((H+h+"+baseheight+")/"+diagonalTime+")*mod(t-"+firstEnd+"," +
                            ""+doubleCycle+")-(h+"+baseheight/2+")'[scale8];" +
                            "[scale8][scale3]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+thirdEnd+")*lte("+secondEnd+",mod(t,"+doubleCycle+"))':x='0+(W-w)':y='0-((H+h)/"+verticalTime+")*mod(t-"+secondEnd+"," +
                            ""+doubleCycle+")+H'[scale9];"+
                            "[scale9][scale4]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+fourthEnd+")" +
                            "*lte("+thirdEnd+",mod(t,"+doubleCycle+"))':x='0+(W-w)':y='0+((H+h)/"+verticalTime+")*mod(t-"+thirdEnd+"," +
                            ""+doubleCycle+")-h'[scale10];"+
                            "[scale10][scale5]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+fifthEnd+")" +
                            "*lte("+fourthEnd+",mod(t,"+doubleCycle+"))':" +
                                "x='0-((W+w+"+basewidth+")/"+diagonalTime+")*mod(t-"+fourthEnd+","+doubleCycle+")+(W+"+basewidth/2+")':" +
                                "y='0-((H+h+"+baseheight+")/"+diagonalTime+")*mod(t-"+fourthEnd+","+doubleCycle+")+(H+"+baseheight/2+")'[scale11];"+
                            "[scale11][scale6]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+sixthEnd+")" +
                            "*lte("+fifthEnd+",mod(t,"+doubleCycle+"))':x='0':y='0+((H+h)/"+verticalTime+")*mod(t-"+fifthEnd+","+doubleCycle+")-h'";
            // Within its window, each leg's term mod(t - legStart, period) equals the time since
            // that leg began. With delay 2 and time 10, leg one at x = 0 moves y from -h at t = 2
            // to H at t = 5, and leg two rises from the bottom-left to the top-right between 5 and
            // 9. The double pass adds legs four to six: up the right side, diagonally down to the
            // left, then up the left side.
            case ZIGZAG:
                // down from the top, diagonally up to the right, then back down on the right side
                if (transitiontype==1)
                    return "[0][scale]overlay=enable='lt(mod(t,"+cycle+")," +
                            ""+firstEnd+")*lte("+delay+",mod(t,"+cycle+"))':" +
                            "x='0':y='0+((H+h)/"+verticalTime+")*mod(t-"+delay+"," +
                            ""+cycle+")-h'[scale1];" +
                            "[scale1][scale2]overlay=enable='lt(mod(t,"+cycle+"),"+secondEnd+")" +
                            "*lte("+firstEnd+",mod(t,"+cycle+"))':" +
                            "x='0+((W+w+"+basewidth+")/"+diagonalTime+")*mod(t-"+firstEnd+"," +
                            ""+cycle+")-(w+"+basewidth/2+")':" +
                            "y='0-((H+h+"+baseheight+")/"+diagonalTime+")*mod(t-"+firstEnd+"," +
                            ""+cycle+")+(H+"+baseheight/2+")'[scale4];" +
                            "[scale4][scale3]overlay=enable='lt(mod(t,"+cycle+")," +
                            ""+thirdEnd+")" +
                            "*lte("+secondEnd+",mod(t,"+cycle+"))':" +
                            "x='0+(W-w)':y='0+((H+h)/"+verticalTime+")*mod(t-"+secondEnd+"," +
                            ""+cycle+")-h'";
                else
                    return "[0][scale]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+firstEnd+")*lte("+delay+",mod(t,"+doubleCycle+"))':" +
                            "x='0':y='0+((H+h)/"+verticalTime+")*mod(t-"+delay+"," +
                            ""+doubleCycle+")-h'[scale7];"+
                            "[scale7][scale2]overlay=enable='lt(mod(t,"+doubleCycle+"),"+secondEnd+
                            ")*lte("+firstEnd+",mod(t,"+doubleCycle+"))':" +
                            "x='0+((W+w+"+basewidth+")/"+diagonalTime+")*mod(t-"+firstEnd+"," +
                            ""+doubleCycle+")-(w+"+basewidth/2+")':" +
                            "y='0-((H+h+"+baseheight+")/"+diagonalTime+")*mod(t-"+firstEnd+"," +
                            ""+doubleCycle+")+(H+"+baseheight/2+")'[scale8];" +
                            "[scale8][scale3]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+thirdEnd+")" +
                            "*lte("+secondEnd+",mod(t,"+doubleCycle+"))':" +
                            "x='0+(W-w)':y='0+((H+h)/"+verticalTime+")*mod(t-"+secondEnd+"," +
                            ""+doubleCycle+")-h'[scale9];"+
                            "[scale9][scale4]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+fourthEnd+")" +
                            "*lte("+thirdEnd+",mod(t,"+doubleCycle+"))':" +
                            "x='0+(W-w)':y='0-((H+h)/"+verticalTime+")*mod(t-"+thirdEnd+"," +
                            ""+doubleCycle+")+H'[scale10];"+
                            "[scale10][scale5]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+fifthEnd+")" +
                            "*lte("+fourthEnd+",mod(t,"+doubleCycle+"))':" +
                            "x='0-((W+w+"+basewidth+")/"+diagonalTime+")*mod(t-"+fourthEnd+","+doubleCycle+")+(W+"+basewidth/2+")':" +
                            "y='0+((H+h+"+baseheight+")/"+diagonalTime+")*mod(t-"+fourthEnd+","+doubleCycle+")-(h+"+baseheight/2+")'[scale11];"+
                            "[scale11][scale6]overlay=enable='lt(mod(t,"+doubleCycle+")," +
                            ""+sixthEnd+")" +
                            "*lte("+fifthEnd+",mod(t,"+doubleCycle+"))':x='0':y='0-((H+h)/"+verticalTime+")*mod(t-"+fifthEnd+","+doubleCycle+")+H'";
            // Any mode outside 0 to 10 yields null rather than a fragment, and concatenating that
            // into a larger string would insert the text null.
            default:
                return null;
        }

    }

}
