/*
 * Checks the values returned by numbered provider factories and default local providers. They
 * include a descriptor for the unit object, an HTTP client with default settings, generated ids, a
 * provider that must fail, an enum serializer for week days, and camera stream combinations. The
 * combinations are compared through their string form, which fixes both their content and their
 * order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.UUID;
import org.junit.Test;

public class DefaultProvidersTest {
    @Test
    public void unitDescriptorIsAnEmptyObject() {
        DescriptorImpl descriptor = (DescriptorImpl) new ProviderFactory(27).call();
        // The unit descriptor is an object kind with zero elements.
        assertEquals("kotlin.Unit", descriptor.serialName());
        assertEquals(StructureKinds.OBJECT, descriptor.kind);
        assertEquals(0, descriptor.elementsCount);
    }

    @Test
    public void sharedClientHasDefaultSettings() {
        HttpClient client = (HttpClient) new ProviderFactory(28).call();
        assertEquals(10000, client.connectTimeout);
        assertEquals(10000, client.readTimeout);
        assertTrue(client.followRedirects);
    }

    @Test
    public void idsAndFailingDefault() {
        // Provider 0 must return an integer of at least 65536. Provider 1 must return a string
        // that parses as a UUID, because fromString throws otherwise.
        assertTrue((Integer) new DefaultLocalProvider(0).provide() >= 65536);
        UUID.fromString((String) new DefaultLocalProvider(1).provide());
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new DefaultLocalProvider(15).provide());
        assertEquals("Unexpected call to default provider", e.getMessage());
    }

    @Test
    public void weekDaySerializerCodesDays() {
        // The serializer holds the DayOfWeek values in declaration order. It encodes Friday as 4
        // and decodes 4 back to Friday through the JSON codec.
        EnumValueSerializer serializer = (EnumValueSerializer) new DefaultLocalProvider(24).provide();
        assertEquals("io.ktor.util.date.WeekDay", serializer.descriptor.serialName());
        assertArrayEquals(DayOfWeek.values(), serializer.values);
        JsonCodec json = new JsonCodec();
        assertEquals("4", json.encode(serializer, DayOfWeek.FRIDAY));
        assertEquals(DayOfWeek.FRIDAY, json.decode(serializer, "4"));
    }

    @Test
    public void cameraCombinationsInOrder() {
        // One string comparison checks the list content and the order together, so reordering
        // either the quirk list or the provider list fails the test.
        assertEquals("[[PRIV S1080P_16_9], [PRIV S720P_16_9], [PRIV S1080P_16_9, PRIV MAXIMUM_16_9], "
                + "[PRIV S1080P_16_9, PRIV UHD], [PRIV S1080P_16_9, PRIV S1440P_16_9], [PRIV S1080P_16_9, PRIV S1080P_16_9], "
                + "[PRIV S720P_16_9, PRIV MAXIMUM_16_9], [PRIV S720P_16_9, PRIV UHD], [PRIV S720P_16_9, PRIV S1080P_16_9], "
                + "[PRIV X_VGA, PRIV MAXIMUM_4_3], [PRIV S1080P_4_3, PRIV MAXIMUM_4_3]]", CameraCombinations.quirk.getValue().toString());
        assertEquals("[[PRIV S1080P_16_9, PRIV S1080P_16_9], [PRIV S1080P_16_9, PRIV S1440P_16_9], [PRIV S1080P_16_9, PRIV UHD], "
                + "[PRIV S1080P_16_9, YUV S1080P_16_9, PRIV S1080P_16_9]]", new DefaultLocalProvider(28).provide().toString());
    }
}
