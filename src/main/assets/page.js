// The app fills this page through the web_view_json_* and webview_error_json templates, which all
// call showPage(pageKey, data, extra, language, whiteLabel). Each page shows its values as text.
var TITLES = {
    de: {
        ELECTRICITY_PAGE: "Strom", HEATING_PAGE: "Wärme", CARS_PAGE: "Fahrzeuge",
        SELF_CONSUMPTION_PAGE: "Eigenverbrauch", SELF_SUFFICIENCY_PAGE: "Autarkie",
        HISTORY_PAGE: "Verlauf", ERROR_PAGE: "Fehler"
    },
    fr: {
        ELECTRICITY_PAGE: "Électricité", HEATING_PAGE: "Chaleur", CARS_PAGE: "Véhicules",
        SELF_CONSUMPTION_PAGE: "Autoconsommation", SELF_SUFFICIENCY_PAGE: "Autarcie",
        HISTORY_PAGE: "Historique", ERROR_PAGE: "Erreur"
    }
};

// One definition list per object: each key with its value, nested objects and lists indented.
function valueList(values) {
    var list = document.createElement("dl");
    Object.keys(values).forEach(function (key) {
        var term = document.createElement("dt");
        term.textContent = key;
        var value = document.createElement("dd");
        var item = values[key];
        if (item !== null && typeof item === "object") {
            value.appendChild(valueList(item));
        } else {
            value.textContent = String(item);
        }
        list.appendChild(term);
        list.appendChild(value);
    });
    return list;
}

function showPage(pageKey, data, extra, language, whiteLabel) {
    var titles = TITLES[language] || TITLES.de;
    if (!titles.hasOwnProperty(pageKey)) {
        throw new Error("Unknown page: " + pageKey);
    }
    document.body.className = whiteLabel ? "white-label" : "";
    document.getElementById("title").textContent = titles[pageKey];
    var content = document.getElementById("content");
    content.innerHTML = "";
    if (pageKey === "ERROR_PAGE") {
        var message = document.createElement("p");
        message.className = "error";
        message.textContent = data.description;
        content.appendChild(message);
        return;
    }
    [data, extra].forEach(function (values) {
        if (values !== null && values !== undefined) {
            content.appendChild(valueList(values));
        }
    });
}
