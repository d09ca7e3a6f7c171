/*
 * Interpolates between two vector path shapes for an animator: each call checks that start and end
 * can morph, then writes the blended nodes into one reused array and returns that array.
 */
package unnamed;

import android.animation.TypeEvaluator;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

public class PathDataEvaluator implements TypeEvaluator<PathDataNode[]> {
    public PathDataNode[] pathDataNodes;

    @Override
    public PathDataNode[] evaluate(float fraction, PathDataNode[] startPathData,
            PathDataNode[] endPathData) {
        if (!PathParser.canMorph(startPathData, endPathData)) {
            throw new IllegalArgumentException("Can't interpolate between"
                    + " two incompatible pathData");
        }

        // pathDataNodes is reused as the output buffer; it is replaced by a deep copy of the start
        // nodes only when it cannot morph with them, as on the first call while it is null, so
        // each call overwrites and returns the same array.
        if (!PathParser.canMorph(pathDataNodes, startPathData)) {
            pathDataNodes = PathParser.deepCopyNodes(startPathData);
        }

        for (int i = 0; i < startPathData.length; i++) {
            pathDataNodes[i].interpolatePathDataNode(startPathData[i], endPathData[i], fraction);
        }

        return pathDataNodes;
    }
}
