package ar.zalvilin.core.data.database.entities;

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

/**
 * Reads and writes a single "days" key mapped to daysStr; the parsed day list is never written.
 */
public final class RecordingRepeatRulesJsonAdapter extends u1d66u1d74u2cau1d5a {
    public final u1d66u1d74u2cau1d5a stringAdapter;
    public final u1d68u2bd options;
    
    public RecordingRepeatRulesJsonAdapter(final u1d7bu2c6u1d5f factory) {
        super();
        this.options = u1d68u2bd.ᵨᵼⁱ("days");
        this.stringAdapter = factory.ʽˈˋ(String.class, u1d5bu1d74u2cc.ˌᴵ, "daysStr");
    }
    
    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RecordingRepeatRules)";
    }
    
    @Override
    public final void ᵨᵣ(final u1d69u1d5eu1d56 writer, final Object value) {
        // A null value is not written; it goes to reportNullValue instead.
        if (value != null) {
            final RecordingRepeatRules recordingRepeatRules = (RecordingRepeatRules) value;
            writer.ᵟᵹᵙ();
            writer.ˈᵲᵢ("days");
            this.stringAdapter.ᵨᵣ(writer, recordingRepeatRules.daysStr);
            writer.ˏːˆ();
            return;
        }
        AdapterErrors.reportNullValue();
    }
    
    @Override
    public final Object ᵲᵶᵳˈ(final u1d77u2c1u29f reader) {
        reader.ːˏᵟᵯ();
        int nullSeen = 0;
        String daysStr = null;
        Set errors = u1d5bu1d74u2cc.ˌᴵ;
        while (reader.ˈⁱᵡ()) {
            final int index = reader.ᵘᵝ(this.options);
            final Set currentErrors = errors;
            // Index -1 means the name is not in options; such entries add no error.
            if (index != -1) {
                Set nextErrors = null;
                switch (index) {
                    default: {
                        nextErrors = currentErrors;
                        break;
                    }
                    case 0: {
                        final String value = (String) this.stringAdapter.ᵲᵶᵳˈ(reader);
                        // A null "days" is recorded as an error. With a repeated key, a later null
                        // still blocks construction even after an earlier value was read.
                        if (value == null) {
                            final Set updatedErrors = u2c6u29cu1d5cu2c8.ˏːˆ("daysStr", "days", reader, currentErrors);
                            nullSeen = 1;
                            nextErrors = updatedErrors;
                            break;
                        }
                        daysStr = value;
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
        // & binds tighter than ^, so this is nullSeen ^ 1: 0 gives 1 and runs the missing-key
        // check, 1 gives 0.
        if ((nullSeen & nullSeen ^ 0x1) != 0x0) {
            allErrors = errors;
            if (daysStr == null) {
                allErrors = u2c6u29cu1d5cu2c8.ᵪᵹᵥᵻ("daysStr", "days", reader, errors);
            }
        }
        else {
            allErrors = errors;
        }
        // An empty error set implies daysStr was read as non-null, so the constructor never gets
        // null here.
        if (allErrors.size() == 0) {
            return new RecordingRepeatRules(daysStr);
        }
        AdapterErrors.reportErrors(u1d6du2c1.ˋʿᐧ(allErrors, "\n", null, null, null, 62));
        return null;
    }
}
