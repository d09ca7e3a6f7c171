package ar.zalvilin.core.data.network.stalker;

import java.util.Set;

import unnamed.AdapterErrors;
import unnamed.u1d5bu1d74u2cc;
import unnamed.u1d66u1d74u2cau1d5a;
import unnamed.u1d68u2bd;
import unnamed.u1d69u1d5eu1d56;
import unnamed.u1d6du2c1;
import unnamed.u1d77u2c1u29f;
import unnamed.u1d7bu2c6u1d5f;
import unnamed.u2c6u29cu1d5cu2c8;

public final class AuthResponseJsonAdapter extends u1d66u1d74u2cau1d5a {
    public final u1d66u1d74u2cau1d5a booleanAdapter;
    public final u1d68u2bd options;
    
    public AuthResponseJsonAdapter(final u1d7bu2c6u1d5f factory) {
        super();
        this.options = u1d68u2bd.ᵨᵼⁱ("js");
        // Boolean.TYPE asks for the primitive boolean adapter, but its result is still read back
        // as a Boolean that may be null.
        this.booleanAdapter = factory.ʽˈˋ(Boolean.TYPE, u1d5bu1d74u2cc.ˌᴵ, "js");
    }
    
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(AuthResponse)";
    }
    
    @Override
    public final void ᵨᵣ(final u1d69u1d5eu1d56 writer, final Object value) {
        if (value != null) {
            final AuthResponse authResponse = (AuthResponse) value;
            writer.ᵟᵹᵙ();
            writer.ˈᵲᵢ("js");
            // The flag is boxed to pass through the generic adapter.
            this.booleanAdapter.ᵨᵣ(writer, (Object)authResponse.js);
            writer.ˏːˆ();
            return;
        }
        AdapterErrors.reportNullValue();
    }
    
    @Override
    public final Object ᵲᵶᵳˈ(final u1d77u2c1u29f reader) {
        reader.ːˏᵟᵯ();
        int nullSeen = 0;
        Boolean js = null;
        Set errors = u1d5bu1d74u2cc.ˌᴵ;
        while (reader.ˈⁱᵡ()) {
            final int index = reader.ᵘᵝ(this.options);
            final Set currentErrors = errors;
            if (index != -1) {
                Set nextErrors = null;
                switch (index) {
                    default: {
                        nextErrors = currentErrors;
                        break;
                    }
                    case 0: {
                        final Boolean value = (Boolean) this.booleanAdapter.ᵲᵶᵳˈ(reader);
                        // A null "js" is recorded as an error and sets nullSeen, so the later
                        // missing-key check is skipped.
                        if (value == null) {
                            final Set updatedErrors = u2c6u29cu1d5cu2c8.ˏːˆ("js", "js", reader, currentErrors);
                            nullSeen = 1;
                            nextErrors = updatedErrors;
                            break;
                        }
                        js = value;
                        nextErrors = currentErrors;
                        break;
                    }
                }
                errors = nextErrors;
            }
            else {
                reader.ˆʤᵳ();
                reader.ᵮᵟᵡ();
            }
        }
        reader.ᵔᵖᵹᵫ();
        // A missing value is only reported when it was not already reported as null
        Set allErrors;
        // Evaluates as nullSeen ^ 1, since & binds tighter than ^; only a zero nullSeen leads to
        // the missing-key check.
        if ((nullSeen & nullSeen ^ 0x1) != 0x0) {
            allErrors = errors;
            if (js == null) {
                allErrors = u2c6u29cu1d5cu2c8.ᵪᵹᵥᵻ("js", "js", reader, errors);
            }
        }
        else {
            allErrors = errors;
        }
        // An empty error set means js was read as non-null, so the unboxing below cannot throw.
        if (allErrors.size() == 0) {
            return new AuthResponse((boolean)js);
        }
        AdapterErrors.reportErrors(u1d6du2c1.ˋʿᐧ(allErrors, "\n", null, null, null, 62));
        return null;
    }
}
