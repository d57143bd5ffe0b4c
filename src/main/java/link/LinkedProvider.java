package link;

import inject.Provider;

import usecase.UseCaseComponent;
import usecase.UseCaseScope;

/** Gives the object of one slot of a use-case scope, as the scope's own provider builds it. */
public class LinkedProvider implements Provider {
    public final UseCaseComponent component;
    public final UseCaseScope scope;
    public final int slot;

    public LinkedProvider(UseCaseComponent component, UseCaseScope scope, int slot) {
        this.component = component;
        this.scope = scope;
        this.slot = slot;
    }

    @Override
    public Object get() {
        return scope.slots[slot].get();
    }
}
