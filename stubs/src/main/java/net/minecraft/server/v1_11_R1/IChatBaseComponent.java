// Stand-in for the Spigot 1.11 server.
package net.minecraft.server.v1_11_R1;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public interface IChatBaseComponent {

	class ChatSerializer {

		// Shown as "<text> (<color>)"
		public static IChatBaseComponent a(String json) {
			JsonObject component = new Gson().fromJson(json, JsonObject.class);
			// Needs both text and color keys, unlike the server's parser.
			String shown = component.get("text").getAsString() + " (" + component.get("color").getAsString() + ")";
			return new IChatBaseComponent() {
				@Override
				public String toString() {
					return shown;
				}
			};
		}
	}
}
