/*
 * Stand-in backend (see StubServer): the endpoints of the Core area.
 */
package stubserver;

public class CoreApi {

    final StubServer server;

    CoreApi(StubServer server) {
        this.server = server;
    }
}
