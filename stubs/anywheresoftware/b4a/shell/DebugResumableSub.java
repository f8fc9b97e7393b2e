// Stand-in for the B4A runtime's rapid-debug resumable-sub wrapper: it resumes the wrapped sub itself.
package anywheresoftware.b4a.shell;

import anywheresoftware.b4a.BA;

public class DebugResumableSub {
    public static class DelegatableResumableSub extends BA.ResumableSub {
        private final BA.ResumableSub sub;

        public DelegatableResumableSub(BA.ResumableSub sub, String module, String subName) {
            this.sub = sub;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            sub.resume(ba, result);
        }
    }
}
