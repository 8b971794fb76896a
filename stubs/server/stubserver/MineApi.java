/*
 * Stand-in backend (see StubServer): the endpoints of the Mine area.
 */
package stubserver;

public class MineApi {

    final StubServer server;

    MineApi(StubServer server) {
        this.server = server;
    }
}
