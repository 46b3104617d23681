/*
 * Builds a regular hexagon outline into one reusable path field.
 */
package app.pattern;

import android.graphics.Path;

public final class HexagonPath {

    public final Path path = new Path();

    public final void buildHexagon(float cx, float cy, float radius) {
        // Sixty-degree steps from angle 0 put the first vertex at (cx + radius, cy), giving a flat
        // top and bottom. Each call replaces the previous shape.
        double angle = Math.PI * 2 / 6;
        double startAngle = 0;
        path.reset();
        path.moveTo((float) (cx + radius * Math.cos(startAngle)),
                (float) (cy + radius * Math.sin(startAngle)));
        for (int i = 1; i < 6; i++) {
            path.lineTo(
                    (float) (cx + radius * Math.cos(startAngle + i * angle)),
                    (float) (cy + radius * Math.sin(startAngle + i * angle))
            );
        }
        path.close();
    }
}
