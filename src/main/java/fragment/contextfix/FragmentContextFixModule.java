package fragment.contextfix;

import IlI1IllI11.iIIiiI1IiII_2;

import i111IiIl11.li1iIIi1IliIi1_2;

/**
 * Pulls the component's flag set into whatever includes this module, scoped to the same component
 * as the component class itself.
 */
@li1iIIi1IliIi1_2(includes = FragmentContextFix.FragmentContextFixComponent.class)
@I1i1li11i1I1llii.Ill11IiIiI_2(topLevelClass = FragmentContextFix.class)
@iIIiiI1IiII_2(IIlllII1IliIl.Ill11IiIiI_2.class)
public final class FragmentContextFixModule {
}
