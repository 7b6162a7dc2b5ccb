package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

public class ConvertidorFormatosPrima  
{

	
	private Mapeador mapper;
	private ErrorVO errorVO;

	/**
	 * The logger name is a fixed literal, not derived from the class object.
	 */
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");



	
	/** 
	 * Desentrama una cadena CSV en un SuperArrayVO; si hay errores de validacion genera el xml de error.
	 *
	 * @param cadena la cadena
	 * 
	 * @return the super array vo
	 */
	public SuperArrayVO desentramaCSV(String cadena) 
	{
		SuperArrayVO superArrayVO = new SuperArrayVO();
		String aux;
		// String.split drops trailing empty fields and never yields null elements, so the null
		// checks below never fire. A short line simply never reaches the later cases. Positions
		// after 36 are ignored, and a comma inside a value shifts every later field. A null cadena
		// throws before any validation.
		String[] arr = cadena.split(",");
		int i = 0;
		SolicitudVO solicitudVO;
		EncabezadoVO encabezadoVO;
		PreguntasVO[] preguntasVO;
		
		// Parsing does not stop at the first failure. Every message is collected in al and
		// reported together in one error XML.
		boolean error = false;
		ArrayList<String> al = new ArrayList<String>();
		int longitud;

		boolean del = false;
		boolean ciu = false;
		boolean tdc = false;
		boolean dig4 = false;
		
		encabezadoVO  = superArrayVO.getEncabezadoVO(); 
		// Only request slot 0 is filled. Cases 33-36 also need preguntasVO to hold at least three
		// entries.
		solicitudVO = superArrayVO.getSolicitudVO(0);
		preguntasVO = superArrayVO.getPreguntasVO();
		
		// The array index alone decides which field a value is, so the column order 0..36 is
		// fixed.
		for (i=0; i< arr.length; i++)		
		{	
			aux = arr[i];
			switch (i) 
			{
				//EncabezadoVO()	
				case 0: 	
					if(aux == null || aux.length() <= 0)
					{
						al.add("El numero de otorgante es requerido");
						error = true;
					}
					else
					{
						if( aux.length()< 0 || aux.length() > 10)
						{
							al.add("La longitud del numero de otorgante no es valida");
							error = true;
						}else
							encabezadoVO.setClaveOtorganteXML(aux);
					}
					break;
			case 1: 	
				if(aux == null || aux.length() <= 0)
				{
					al.add("El nombre de usuario es requerido");
					error = true;
				}
				else
				{
					if( aux.length()<0 || aux.length() > 12)
					{
						al.add("La longitud del nombre de usuario no es valida");
						error = true;
					}
					else
					{
						encabezadoVO.setClaveUsuario(aux);
						solicitudVO.setUsuario(aux);
					}	
				}
				break;
			case 2: 	
				if(aux == null || aux.length() <= 0)
				{
					al.add("El password es requerido");
					error = true;
				}
				else
				{
					if( aux.length()<0 || aux.length() > 16)
					{
						al.add("La longitud del password no es valida");
						error = true;
					} else	encabezadoVO.setContrasenna(aux);
				}
				break;
			case 3: 	
				if(aux == null || aux.length() <= 0)
				{
					al.add("El folio de la consulta del otorgante es un campo requerido");
					error = true;
				}
				else
				{
					if( aux.length()<0 || aux.length() > 25)
					{
						al.add("La longitud del folio de la consulta del otorgante no es valida");
						error = true;
					}	
					else encabezadoVO.setNumeroReferencia(aux);	
				}
				break;
			case 4: 
				if(aux != null && aux.length() > 0)
				{
					if( aux.length()<0 || aux.length() > 25)
					{
						error = true;
						al.add("La longitud del numero de firma no es valida");
					}
					else encabezadoVO.setNumeroFirma(aux);
				}	
				break;
			case 5: 	
				if(aux == null || aux.length() <= 0)
				{
					al.add("El tipo de producto es un campo requerido");
					error = true;
				}
				else
				{
					// Rejects at 5 or more, so a product type of 1-4 characters is accepted.
					if( aux.length()>= 5)
					{
						al.add("La longitud del tipo de producto no es valida");
						error = true;
					}	
					else encabezadoVO.setTipoProducto(aux);	
				}	
				break;
		case 6: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El tipo de cuenta es un campo requerido");
				error = true;			
			}
			else
			{
				if( aux.length()>= 2)
				{
					al.add("La longitud del tipo de cuenta no es valida");
					error = true;
				}
				
				else encabezadoVO.setCveTipoCredito(aux);
			}
			break;
		case 7: 
			if(aux == null || aux.length() <= 0)
			{
				al.add("La clave unidad monetaria es un campo requerido");
				error = true; 			
			}
			else
			{
				if( aux.length() >= 3)
				{
					al.add("La longitud de la clave unidad monetaria no es valida");
					error = true;
				}
				else encabezadoVO.setCveUnidadMonetaria(aux);
			}
			break;

		case 8: 
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 10)
				{
					al.add("La longitud del importe del contrato no es valida");
					error = true;
				}
				else encabezadoVO.setImporteContrato(aux);
			}
			break;	
			
		case 9: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El apellido paterno es un campo requerido");
				error = true;	
			}
			else
			{
				if( aux.length()<0 || aux.length() > 30)
				{
					al.add("La longitud del apellido paterno no es valida");
					error = true;
				}
				else solicitudVO.setApellPaterno(aux);
			}	
			break;
		case 10: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El apellido materno es un campo requerido");
				error = true;	
			}
			else
			{
				if( aux.length()<0 || aux.length() > 30)
				{
					al.add("La longitud del apellido materno no es valida");
					error = true; 
				}
				else solicitudVO.setApellMaterno(aux);
			}	
			break;
		case 11: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El o los nombres es un campo requerido");
				error = true;
			}
			else
			{
				if( aux.length()< 0 || aux.length() > 50)
				{
					al.add("La longitud de los nombres no es valida");
					error = true;
				}
				else solicitudVO.setPrimerNombre(aux);
			}	
			break;
		case 12: 
			if(aux != null)
			{	
				longitud = aux.length(); 
				
			
				// Only a value of exactly 10 characters reaches the date parser. An empty field
				// gets the length message, not a "required" one.
				if (longitud == 10 )
				{
					try
					{
						final Date fecha = Util.dConvierteFechaddmmyyyy(aux);
						solicitudVO.setFechaNac(fecha); 
					}
					catch (Exception efn)
					{
						logger.debug("ConvertidorFormatos::desentramaCSV::getFechaNacimiento::efn:: " + efn);
						al.add("Formato de fecha no valido para fecha de nacimiento");
						error = true;			
					}						
				}else
				{
					al.add("La longitud de la fecha no es valida");
					error = true;
				}	
			}
			break;
		case 13: 	
			if(aux != null)
			{	
				longitud = aux.length();
				
				if( longitud< 0 || longitud > 13)
				{
					al.add("La longitud del RFC no es valida");
					error = true;
				}
				else solicitudVO.setRfc(aux);
			}		
			break;
		case 14: 	
			if(aux != null)
			{
				longitud = aux.length(); 
				
				if( longitud < 0 || longitud > 18)
				{
					al.add("La longitud de la CURP no es valida");
					error = true;
				}
				else solicitudVO.setCurp(aux);
			}
			break;
		case 15: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("La direccion es un campo requerido");
				error = true;
			}
			else
			{		
				if( aux.length() < 0 || aux.length() > 80)
				{
					al.add("La longitud de la direccion no es valida");
					error = true;
				}
				else solicitudVO.setDireccion(aux);
			}
			break;
		case 16: 
			if(aux != null)
			{
				if( aux.length()< 0 || aux.length() > 65)
				{
					al.add("La longitud de la colonia/poblacion no es valida");
					error = true;
				}
				else solicitudVO.setColonia(aux);
			}	
			break;
		case 17: 
			if(aux != null)
			{
				if( aux.length() < 0 || aux.length()  > 65)
				{
					al.add("La longitud de la delegacion/municipio no es valida");
					error = true;
					del = true;
				}
				else solicitudVO.setDelegMunic(aux);	
			}	
			break;
		case 18: 
			if(aux != null)
			{
				if( aux.length() < 0 || aux.length() > 65)
				{
					al.add("La longitud de la ciudad no es valida");
					error = true; 
				}
				else solicitudVO.setCiudad(aux);
			}
			break;
		case 19: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El estado es un campo requerido");
				error = true;
			}
			else
			{
				if(aux.length()< 0 || aux.length()  > 4)
				{
					al.add("La longitud del estado no es valida");
					error = true;
				}
				else solicitudVO.setEstado(aux);
			}
			break;
		case 20: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El CP es un campo requerido");
				error = true;
			}
			else
			{
				if(aux.length() < 0 || aux.length() > 4)
				{
					al.add("La longitud del CP no es valida");
					error = true;
				}
				else solicitudVO.setCodigo(aux);
			}	
			break;		
		case 21: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 11)
				{
					al.add("La longitud del telefono no es valida");
					error = true;
				}
				else solicitudVO.setNumTelefono(aux);
			}	
			break;
		case 22: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 40)
				{
					al.add("La longitud del nombre de la empresa no es valida");
					error = true;
				}
				else solicitudVO.setNombreEmpresa(aux);
			}	
			break;
		case 23: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 80)
				{
					al.add("La longitud de la direccion del empleo no es valida");
					error = true;
				}
				else solicitudVO.setDireccionEmp(aux);
			}	
			break;
		case 24: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 65)
				{
					al.add("La longitud de la colonia o poblacion del empleo no es valida");
					error = true;
				}
				else solicitudVO.setColoniaEmp(aux);
			}	
			break;
		case 25: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 65)
				{
					al.add("La longitud de la delegacion o municipio del empleo no es valida");
					error = true;
				}
				else solicitudVO.setDelegMunicEmp(aux);
			}	
			break;
		case 26: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 65)
				{
					al.add("La longitud de la ciudad no es valida");
					error = true;
				}
				else solicitudVO.setCiudadEmp(aux);
			}	
			break;
		case 27: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 4)
				{
					al.add("La longitud del codigo postal del empleo no es valida");
					error = true;
				}
				else solicitudVO.setCodigoEmp(aux);	
			}	
			break;
		case 28: 	
			if(aux != null && aux.length() > 0)
			{				
				if( aux.length() >= 10)
				{
					al.add("La longitud del telefono del empleo no es valida");
					error = true;
				}
				else solicitudVO.setNumTelefonoEmp(aux);
			}	
			break;
		case 29: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 9)
				{
					al.add("La longitud del salario mensual no es valida");
					error = true;
				}
				else solicitudVO.setSalarioMens(aux);
			}	
			break;
		case 30: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 2)
				{
					al.add("La longitud de la frecuencia de pago no es valida");
					error = true;
				}
			}
			break;
		case 31: 	
			if(aux != null && aux.length() > 0)
			{
				
				// A value of 10 or more characters is rejected, so the parser only sees up to 9
				// characters. Any exception it throws here is not caught and leaves the method.
				if( aux.length() >= 10)
				{
					al.add("La longitud del  no es valida");
					error = true;
				}
				else
				{
					final Date fecha = Util.dConvierteFechaddmmyyyy(aux);
					solicitudVO.setFechaContratacion(fecha);
				}	
			}	
			break;
		case 32: 	
			if(aux != null && aux.length() > 0)
			{
				// Here the limit is inclusive: 10 characters are accepted, while most fields
				// reject at their bound.
				if(aux.length() <= 10) solicitudVO.setNumSolicitud(aux);	
				else
				{
					al.add("La longitud del numerod de solicitud no es valida");
					error = true;
				}
			}
			break;
		case 33:
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() < 2)
				{
					// Any single character other than "V" or "F" is stored as "F", e.g. "S"
					// becomes "F". The same value goes to the request and to question 1 in slot 0.
					if( !aux.equals("V") && !aux.equals("F"))aux = "F";
						solicitudVO.setCuentaConTDC(aux);
						preguntasVO[0].setVfPregunta(aux);
					preguntasVO[0].setIdPregunta(1);
					// tdc is raised only for an explicit "V" and is checked after the loop.
					if(aux.equals("V")) tdc = true;
				}
				else
				{
					al.add("La longitud de tiene tarjeta de credito no es valida");
					error = true; 
				}
			}
			break;
		case 34: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() < 5)
				{
					preguntasVO[0].setReferencia(aux);
					solicitudVO.setCuatroDigitos(aux);
					// dig4 is raised for any non-empty value of 1-4 characters, without checking
					// it is numeric.
					dig4 = true;	
				}
				else
				{
					al.add("La longitud de los ultimos 4 digitos no es valida");
					error = true;
				}
			}	
			break;
		case 35: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() < 2)
				{
					// Same V/F normalisation as case 33, stored as question 2 in slot 1.
					if(!aux.equals("V") && !aux.equals("F")) aux = "F";
					solicitudVO.setCreditoHipotecario(aux);
					preguntasVO[1].setVfPregunta(aux);	
					preguntasVO[1].setIdPregunta(2);
				}
				else
				{
					al.add("La longitud de tiene credito hipotecario no es valida");
					error = true;
				}
			}
			break;
		case 36: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() < 2)
				{
					// Same V/F normalisation, stored as question 3 in slot 2.
					if(!aux.equals("V") && !aux.equals("F")) aux = "F";
					solicitudVO.setCreditoAutomotriz(aux);
					preguntasVO[2].setVfPregunta(aux);
					preguntasVO[2].setIdPregunta(3);
				}
				else
				{
					al.add("La longitud de tiene credito hipotecario no es valida");
					error = true;
				}
			}
			break;	
			}
		}
		
		// Cross-field rules run after the loop because they depend on flags set by several
		// different cases.
		if(!del && !ciu)
		{	
			al.add("Si no se proporciona delegacion/municipio la ciudad es requerida"); 
			error = true;
			ciu = true;
		}
		
		if(!ciu && !del)
		{	
			al.add("Si no proporciona ciudad la delegacion/municipio es requerida"); 
			 error = true;
		}
		
		if(tdc && !dig4)
		{
			al.add("Si tiene tarjeta de credito los ultimos 4 digitos son requeridos");
			error = true;
		}
		
		// The objects were modified in place, so this write-back stores the same instances again.
		superArrayVO.setEncabezadoVO(encabezadoVO);
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		superArrayVO.setPreguntasVO(preguntasVO);
		
		// The error XML is built only when at least one message was collected. The VO is returned
		// either way, holding the fields that passed.
		if(error)
		{
			final XStream xStream = new XStream();
			final ErrorXML errorXML = new ErrorXML();
			
			// A header field that failed or was missing was never set. It is emitted as an empty
			// element instead of passing null to StringBuffer.
			if(superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null)
				errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
			else
				errorXML.setClaveOtorgante(new StringBuffer());
			
			if(superArrayVO.getEncabezadoVO().getNumeroReferencia() != null)
				errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
			else
				errorXML.setFolioConsultaOtorgante(new StringBuffer());
			
			if(superArrayVO.getEncabezadoVO().getTipoProducto() != null)
				errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
			else
				errorXML.setProductoRequerido(new StringBuffer());
			
			final Errores ers = new Errores();
			ers.setDescripcionError(al);
			
			errorXML.setErrores(ers);
			
			// Both classes must be registered so that XStream applies their annotation aliases
			// when serialising.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			
			final StringBuffer errXML = new StringBuffer();
			// XStream's toXML writes no declaration, so one is prepended. It only declares
			// ISO-8859-1; no bytes are encoded here.
			errXML.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n")
		 		  .append(xStream.toXML(errorXML));
			
			superArrayVO.setXmlError(errXML);
			// The flag lets callers tell an error result from a parsed request without inspecting
			// xmlError.
			superArrayVO.setErrorXML(true);
		}			
				
		return superArrayVO;
	}
	
	
	/**
	 * Obtiene fecha.
	 *
	 * @param anios the anios
	 * @return the date
	 */
	public Date obtieneFecha(int anios)
	{
		// The date is the current instant moved back anios years, keeping the time of day. For
		// example, anios = 18 gives the same day and time 18 years ago, and a negative value moves
		// forward. Calendar clamps 29 February to 28 February in a non-leap target year.
		Calendar fechaValor = Calendar.getInstance();
		fechaValor.add(Calendar.YEAR, anios * -1);
		
		return fechaValor.getTime();
	}
	
	/**
	 * Close.
	 */
	public void close()
	{
		// Drops the references held by this instance. The static logger is left untouched.
		this.mapper = null;
		this.errorVO = null;
	}



}
