/*
 * Stand-in backend (see StubServer): the endpoints of the Project area.
 */
package stubserver;

public class ProjectApi {

    final StubServer server;

    ProjectApi(StubServer server) {
        this.server = server;
    }
}
