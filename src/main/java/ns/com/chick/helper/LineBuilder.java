/*
 * Contract for creating a line, extending its end, and moving its start.
 */
package ns.com.chick.helper;

import ns.com.chick.model.LineDto;

public interface LineBuilder {
    LineDto createLine(float startX, float startY);

    LineDto extendLine(LineDto line, float newX, float newY);

    LineDto moveLine(LineDto line, float newStartX, float newStartY);
}
